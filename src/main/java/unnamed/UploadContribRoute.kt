package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib

class UploadContribRoute(isScore: Boolean, contrib: Contrib) : NavRouteData {
    /**
     * Each value is serialized with the same nav type that decodeEntry reads it back with, so the
     * two stay compatible.
     */
    override val route = "${UploadContribDestination.routePattern}/${NavArgTypes.Boolean.serializeValue(isScore)}/${(ContribNavType.Companion()).serializeValue(contrib)}"
}
