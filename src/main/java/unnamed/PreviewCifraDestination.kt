/*
 * Describes the contrib preview screen as a navigation destination. Its route pattern is the route
 * name followed by a contrib placeholder, and contribNavType both encodes the contrib into a route
 * and reads it back. Arguments can come from a Bundle or a SavedStateHandle. Either path throws a
 * RuntimeException when contrib is missing.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib

object PreviewCifraDestination : DestinationSpec<PreviewCifraDestination.NavArgs> {

    data class NavArgs(val contrib: Contrib)

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute get() = ROUTE_NAME

    const val ROUTE_NAME = "preview_cifra_screen"
    /**
     * Gives the pattern "preview_cifra_screen/{contrib}", and ContribRoute fills the placeholder
     * with the serialized value.
     */
    override val route = ROUTE_NAME + "/{contrib}"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("contrib") { type = contribNavType },
    )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val contrib : Contrib =
            contribNavType.safeGet(bundle, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!")
        return NavArgs(
            contrib = contrib,
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Renders the contrib item with this destination's navigator and the decoded contrib.
        ContribItem(destinationsNavigator, navArgs.contrib)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        contribNavType.get(savedStateHandle, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!")
    )

    /**
     * Navigating by arguments and calling createRoute both produce the same ContribRoute.
     */
    override fun invoke(navArgs: NavArgs): Direction = createRoute(navArgs.contrib)

    fun createRoute(
        contrib: Contrib
    ): Direction {
        return ContribRoute(
            contrib = contrib
        )
    }
}
