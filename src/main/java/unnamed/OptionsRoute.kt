/*
 * Builds the route string for the options dialog: the destination's base route, then the
 * serialized options list, then the serialized selection, separated by slashes to match the
 * pattern's segment order.
 */
package unnamed

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.primitives.arraylist.DestinationsStringArrayListNavType
import com.ramcosta.composedestinations.spec.Direction

class OptionsRoute(
    options: ArrayList<String>,
    selectedOption: String,
) : Direction {

    override val route = buildString {
        append(OptionsDialogDestination.baseRoute)
        append('/').append(DestinationsStringArrayListNavType.serializeValue(options))
        append('/').append(DestinationsStringNavType.serializeValue("selectedOption", selectedOption))
    }
}
