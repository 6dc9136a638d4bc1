/*
 * Defines a navigation destination whose route carries one Contrib, encoded by contribNavType, and
 * whose content hands it to ContribItem. buildRoute or invoke yields a ContribRoute that fills the
 * {contrib} slot of the route pattern. Either argsFrom overload decodes it back and fails when it
 * is absent.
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

/**
 * Navigation destination that shows a preview of the given contribution.
 */
object PreviewTabScreen : DestinationSpec<PreviewTabScreen.NavArgs> {
    private const val BASE_ROUTE = "preview_tab_screen"
    data class NavArgs(
        val contrib: Contrib
    )

    fun buildRoute(contrib: Contrib): Direction = ContribRoute(contrib)

    /**
     * This is the pattern with a {contrib} placeholder, not a concrete path.
     */
    override val route: String get() = fullRoute

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("contrib") { type = contribNavType }
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = BASE_ROUTE

    class ContribRoute(contrib: Contrib): Direction {
        /**
         * Serializes the Contrib into the path, so the result is "preview_tab_screen/" followed by
         * the encoded value, matching the pattern's placeholder.
         */
        override val route: String = "$baseRoute/${contribNavType.serializeValue(contrib)}"
    }

    /**
     * A missing argument throws instead of producing NavArgs with no Contrib.
     */
    override fun argsFrom(bundle: Bundle?) =
        NavArgs(
            contribNavType.safeGet(bundle, "contrib") ?: throw RuntimeException(
                "'contrib' argument is mandatory, but was not present!"
            )
        )

    /**
     * Must stay below BASE_ROUTE: object properties initialize top-down, and baseRoute reads
     * BASE_ROUTE.
     */
    private val fullRoute = "$baseRoute/{contrib}"

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val contrib = navArgs.contrib
       ContribItem(navigator = destinationsNavigator, contrib = contrib)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        contribNavType.get(savedStateHandle, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!")
    )

    /**
     * Rebuilds a concrete route from decoded args, so args round-trip through the path.
     */
    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.contrib)
}
