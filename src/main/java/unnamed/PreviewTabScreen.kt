package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib

/**
 * Navigation destination that shows a preview of the given contribution.
 */
object PreviewTabScreen : NavRoute<PreviewTabScreen.NavArgs> {
    private val baseRoute = "preview_tab_screen"
    data class NavArgs(
        val contrib: Contrib
    )

    fun buildRoute(contrib: Contrib): NavRouteData = ContribRoute(contrib)

    override val route: String get() = fullRoute

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("contrib") { type = contribNavType }
    )

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val routePattern: String get() = baseRoute

    class ContribRoute(contrib: Contrib): NavRouteData {
        /**
         * Fills the {contrib} slot of fullRoute with the serialized contrib, giving
         * preview_tab_screen/<serialized value>.
         */
        override val route: String = "$routePattern/${contribNavType.serializeAsValue(contrib)}"
    }

    /**
     * Throws if the back stack entry has no contrib argument, because NavArgs cannot be built
     * without one.
     */
    override fun decodeEntry(navBackStackEntry: NavBackStackEntry) =
        NavArgs(
            contribNavType.get(navBackStackEntry, "contrib") ?: throw RuntimeException(
                "'contrib' argument is mandatory, but was not present!"
            )
        )

    /**
     * Must stay below baseRoute: object properties initialize top-down, and routePattern reads
     * baseRoute.
     */
    private val fullRoute = "$routePattern/{contrib}"

    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(
        dependenciesContainerBuilder: @Composable (TypedStream<NavArgs>) -> Unit
    ) {
        val contrib = arguments.contrib
       ContribItem(navController = routeState, contrib = contrib)

    }

}
