/*
 * Describes a navigation destination that shows an options dialog, taking a list of option strings
 * and the selected one. The route pattern carries both values as path segments, and arguments
 * declares their nav types under the same names. Both argsFrom overloads rebuild NavArgs, from a
 * bundle or from saved state, and throw if either value is absent. invoke and createRoute turn
 * values back into an OptionsRoute built on the same base route. Content passes the args and a
 * result back navigator to OptionsDialog.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.primitives.arraylist.DestinationsStringArrayListNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument

object OptionsDialogDestination : DestinationSpec<OptionsDialogDestination.NavArgs> {

    private const val DESTINATION_NAME = "options_dialog"

    /**
     * Placeholder names must match those declared in arguments and read in argsFrom, in the order
     * OptionsRoute appends them.
     */
    val ROUTE_PATTERN = "$DESTINATION_NAME/{options}/{selectedOption}"

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = DESTINATION_NAME

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("options") { type = DestinationsStringArrayListNavType },
            navArgument("selectedOption") { type = DestinationsStringNavType },
        )

    override val route: String
        get() = ROUTE_PATTERN

    /**
     * Accepts a possibly null bundle; either value missing raises a RuntimeException naming that
     * argument.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        DestinationsStringArrayListNavType.safeGet(bundle, "options")
            ?: throw RuntimeException("'options' argument is mandatory, but was not present!"),
        DestinationsStringNavType.safeGet(bundle, "selectedOption")
            ?: throw RuntimeException("'selectedOption' argument is mandatory, but was not present!"),
    )

    /**
     * Same mandatory checks as the bundle overload, reading from saved state instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        DestinationsStringArrayListNavType.get(savedStateHandle, "options")
            ?: throw RuntimeException("'options' argument is mandatory, but was not present!"),
        DestinationsStringNavType.get(savedStateHandle, "selectedOption")
            ?: throw RuntimeException("'selectedOption' argument is mandatory, but was not present!"),
    )

    /**
     * Delegates to createRoute, so both ways of navigating produce an OptionsRoute.
     */
    override fun invoke(navArgs: NavArgs): Direction = createRoute(navArgs.options, navArgs.selectedOption)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        with(this.navArgs) {
            // resultBackNavigator gives OptionsDialog a way to send a result back to the
            // destination that opened it.
            OptionsDialog(
                options = options,
                selectedOption = selectedOption,
                resultNavigator = resultBackNavigator(),
            )
        }
    }

    /**
     * Both fields are non-null; the argsFrom overloads ensure this by throwing when a value is
     * missing.
     */
    data class NavArgs(
        val options: ArrayList<String>,
        val selectedOption: String,
    )

    fun createRoute(
        options: ArrayList<String>,
        selectedOption: String,
    ): Direction = OptionsRoute(options, selectedOption)
}
