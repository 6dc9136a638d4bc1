/*
 * Builds the preview route by appending the serialized contrib to its route name.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.ramcosta.composedestinations.spec.Direction

class ContribRoute(
    contrib: Contrib
) : Direction {

    override val route = PreviewCifraDestination.ROUTE_NAME + "/" + contribNavType.serializeValue(contrib)

}
