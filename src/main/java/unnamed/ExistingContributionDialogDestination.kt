package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

object ExistingContributionDialogDestination : NavRoute<ExistingContributionDialogDestination.NavArgs> {
    const val NAME = "existing_contribution_dialog"

    override val type: DestinationType = DestinationType.Dialog

    /**
     * Both arguments are optional query parameters, so the dialog route still matches when either
     * is left out.
     */
    override val route: String = routePattern() +
        "?title={title}" +
        "&message={message}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = StringNavType
                // Nullable, so a missing title decodes to null rather than failing.
                nullable = true
            },
            navArgument("message") {
                type = StringNavType
                nullable = true
            },
        )

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override fun routePattern(): String = NAME

    override fun decodeEntry(navBackStackEntry: NavBackStackEntry) = NavArgs(
        title = StringNavType.getArgumentValue(navBackStackEntry, "title"),
        message = StringNavType.getArgumentValue(navBackStackEntry, "message"),
    )

    data class NavArgs(
        val title: String?,
        val message: String?,
    )

    fun createRoute(title: String?, message: String?): NavRouteData =
        ExistingContributionRoute(title = title, message = message)

    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit,
    ) {
        // Destructuring follows NavArgs property order, title then message; reordering those
        // fields would silently swap them here.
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
    ) : NavRouteData {
        /**
         * Must use the same argument names as the route pattern above, or navigation finds no
         * matching destination.
         */
        override val route: String =
            routePattern() +
                "?title=${StringNavType.encodeNamedArg("title", title)}" +
                "&message=${StringNavType.encodeNamedArg("message", message)}"
    }
}
