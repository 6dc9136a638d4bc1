/*
 * Part of the stand-in for the app's own servers: the list of endpoint sets that StubServer.start()
 * registers. Each endpoint set adds one line calling its own XxxRoutes.register().
 */
package stubs;

public final class Routes {
    private Routes() {}

    public static void registerAll() throws Exception {
        DiscoveryRoutes.register();
        AccountRoutes.register();
        SponsorRoutes.register();
        SheetRoutes.register();
        ListsRoutes.register();
        ContribRoutes.register();
        FirebaseRoutes.register();
    }
}
