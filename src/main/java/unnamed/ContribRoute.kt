package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib

class ContribRoute(
    contrib: Contrib
) : NavRouteData {

    /**
     * Built once at construction; it must match the {contrib} segment in
     * PreviewCifraDestination.route.
     */
    private val route = PreviewCifraDestination.ROUTE_NAME + "/" + ContribNavType.serializeValue(contrib)

    override fun getRoute() = route
}
