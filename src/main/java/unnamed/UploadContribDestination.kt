package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib

/**
 * The route carries isScore and contrib as path segments in that order, and UploadContribRoute
 * must build them in the same order.
 */
object UploadContribDestination : NavRoute<UploadContribDestination.NavArgs> {
    data class NavArgs(val isScore: Boolean, val contrib: Contrib)

    fun createRoute(isScore: Boolean, contrib: Contrib): NavRouteData = UploadContribRoute(isScore, contrib)

    @androidx.compose.runtime.Composable
    override fun NavDestinationState<NavArgs>.SetContent(dependenciesContainerBuilder: @Composable (TypedStream<NavArgs>) -> Unit) {
        /**
         * remember keeps one container across recompositions, so the builder and the lookup below
         * see the same instance.
         */
        val dependencyContainer = remember {
            DependencyContainer(this)
        }

        /**
         * The builder must have registered a Function0 before the require call for the close
         * callback, or that lookup fails.
         */
        dependenciesContainerBuilder(dependencyContainer)
        val navArgs = this.arguments
        val isScore = navArgs.isScore
        val contrib = navArgs.contrib

        UploadContribScreen(
            onClose = dependencyContainer.require(Function0::class, false) as () -> Unit,
            routeState = this.routeState,
            isScore = isScore,
            contrib = contrib
        )
    }

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val routePattern = "upload_contrib_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isScore") {
                type = NavArgTypes.Boolean
            },
            navArgument("contrib") {
                type = ContribNavType.Companion()
            }
        )

    override val route = "$routePattern/{isScore}/{contrib}"

    override fun decodeEntry(navBackStackEntry: NavBackStackEntry): NavArgs {
        // A missing or unreadable argument throws rather than producing partial NavArgs.
        val isScore = (NavArgTypes.Boolean)[navBackStackEntry, "isScore"] ?: throw RuntimeException("'isScore' argument is mandatory, but was not present!")
        val contrib = (ContribNavType.Companion())[navBackStackEntry, "contrib"] ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!")
        return NavArgs(isScore, contrib)
    }
}
