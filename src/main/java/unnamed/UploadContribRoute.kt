package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.spec.Direction

class UploadContribRoute(isScore: Boolean, contrib: Contrib) : Direction {
    /**
     * Each value is serialized with the same nav type that argsFrom reads it back with, so the
     * two stay compatible.
     */
    override val route = "${UploadContribDestination.baseRoute}/${DestinationsBooleanNavType.serializeValue(isScore)}/${contribNavType.serializeValue(contrib)}"
}
