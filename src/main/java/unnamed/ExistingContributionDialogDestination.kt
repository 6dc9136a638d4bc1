/*
 * Declares a dialog navigation destination that carries two optional strings, title and message,
 * and shows ExistingContributionDialog with them. Callers get a Direction through invoke or
 * createRoute, which serialize both values into the query part of the route. On arrival, argsFrom
 * rebuilds NavArgs from a Bundle or a SavedStateHandle, and Content hands the values to the dialog
 * together with the navController. The route template, the argument list and the built route must
 * all use the same keys, title and message, so that the values round-trip.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument

object ExistingContributionDialogDestination : DestinationSpec<ExistingContributionDialogDestination.NavArgs> {
    const val NAME = "existing_contribution_dialog"

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    /**
     * This is the template the navigation graph matches, and its braced placeholders bind to the
     * arguments declared below.
     */
    override val route: String = NAME +
        "?title={title}" +
        "&message={message}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = DestinationsStringNavType
                // Because the argument is nullable, a route built with a null title or message is
                // still accepted.
                nullable = true
            },
            navArgument("message") {
                type = DestinationsStringNavType
                nullable = true
            },
        )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = NAME

    override fun invoke(navArgs: NavArgs): Direction = createRoute(navArgs.title, navArgs.message)

    override fun argsFrom(bundle: Bundle?) = NavArgs(
        title = DestinationsStringNavType.safeGet(bundle, "title"),
        message = DestinationsStringNavType.safeGet(bundle, "message"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        title = DestinationsStringNavType.get(savedStateHandle, "title"),
        message = DestinationsStringNavType.get(savedStateHandle, "message"),
    )

    data class NavArgs(
        val title: String?,
        val message: String?,
    )

    fun createRoute(title: String?, message: String?): Direction =
        ExistingContributionRoute(title = title, message = message)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the declaration order of NavArgs, so reordering its properties
        // would swap title and message.
        val (title, message) = navArgs

        ExistingContributionDialog(
            navController = navController,
            title = title,
            message = message,
        )
    }

    class ExistingContributionRoute(
        title: String?,
        message: String?,
    ) : Direction {
        /**
         * The keys passed to serializeValue must match the route placeholders, or argsFrom will
         * not find the values.
         */
        override val route: String =
            NAME +
                "?title=${DestinationsStringNavType.serializeValue("title", title)}" +
                "&message=${DestinationsStringNavType.serializeValue("message", message)}"
    }
}
