package unnamed;

/** A client app of the accounts service: which provider its Facebook sign-in counts as. */
public interface AppProvider {
    SocialProvider getProvider();

    /** This app. */
    AppProvider CIFRACLUB = ClientApp.CIFRACLUB;
}
