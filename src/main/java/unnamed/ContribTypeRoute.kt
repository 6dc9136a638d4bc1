package unnamed

class ContribTypeRoute(contribType: Instrument2) : NavRouteData {
    /**
     * decodeEntry parses this segment with the same registry.
     */
    override val route: String = SearchNavDestination.baseRoute + "/" +
        ClassRegistries.instrumentRegistry.serialize(
            contribType
        )
}
