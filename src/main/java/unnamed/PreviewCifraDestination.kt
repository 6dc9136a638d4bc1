package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib

object PreviewCifraDestination : NavRoute<PreviewCifraDestination.NavArgs> {

    data class NavArgs(val contrib: Contrib)

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val ROUTE_NAME = "preview_cifra_screen"
    /**
     * The pattern is the name plus one path segment, which ContribRoute fills with the serialized
     * contrib.
     */
    override val route = ROUTE_NAME + "/{contrib}"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("contrib") { type = ContribNavType },
    )

    override fun decodeEntry(navBackStackEntry: NavBackStackEntry): NavArgs {
        // If the entry yields no contrib, this throws instead of opening the screen without one.
        val contrib : Contrib =
            ContribNavType.get(navBackStackEntry, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!")
        return NavArgs(
            contrib = contrib,
        )
    }

    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(
        dependenciesContainerBuilder: @Composable (TypedStream<NavArgs>.() -> Unit)
    ) {
        ContribComposables.ContribItem(routeState, arguments.contrib)
    }

    /**
     * Going through ContribRoute keeps the path in step with the pattern in route.
     */
    fun createRoute(
        contrib: Contrib
    ): NavRouteData {
        return ContribRoute(
            contrib = contrib
        )
    }
}
