package unnamed

import com.ramcosta.composedestinations.spec.Direction

class ContribTypeRoute(contribType: Instrument2) : Direction {
    /**
     * argsFrom parses this segment with the same registry.
     */
    override val route: String = SearchNavDestination.baseRoute + "/" +
        ClassRegistries.instrumentRegistry.serializeValue(
            contribType
        )
}
