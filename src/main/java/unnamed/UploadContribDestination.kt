/*
 * Describes the upload-contribution navigation destination: a route template carrying a boolean
 * isScore and a Contrib, how a concrete Direction is built from them, and how they are read back
 * from a Bundle or a SavedStateHandle. Both reading paths throw when either argument is missing.
 * Content shows the upload screen, which also needs an onBackClick dependency from the
 * destination's dependencies.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib

object UploadContribDestination : DestinationSpec<UploadContribDestination.NavArgs> {
    data class NavArgs(val isScore: Boolean, val contrib: Contrib)

    /**
     * invoke also goes through here, so building from a NavArgs and building from the two values
     * give the same UploadContribRoute.
     */
    fun createRoute(isScore: Boolean, contrib: Contrib): Direction = UploadContribRoute(isScore, contrib)

    override fun invoke(navArgs: NavArgs): Direction = createRoute(navArgs.isScore, navArgs.contrib)

    @androidx.compose.runtime.Composable
    override fun DestinationScope<NavArgs>.Content() {
        /**
         * isScore is passed to the screen as isPartitura.
         */
        val isScore = navArgs.isScore
        val contrib = navArgs.contrib

        // The host must have handed in the close callback as a dependency.
        UploadContribScreen(
            onBackClick = buildDependencies().require(),
            navigator = destinationsNavigator,
            isPartitura = isScore,
            contrib = contrib
        )
    }

    /**
     * UploadContribRoute reads this prefix, so changing it changes both the template and every
     * built route.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute get() = "upload_contrib_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isScore") {
                type = DestinationsBooleanNavType
            },
            navArgument("contrib") {
                type = contribNavType
            }
        )

    /**
     * The placeholder names must match the navArgument names above and the keys argsFrom reads.
     * For example, isScore true gives upload_contrib_screen/<serialized true>/<serialized
     * contrib>.
     */
    override val route = "$baseRoute/{isScore}/{contrib}"

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val isScore = DestinationsBooleanNavType.safeGet(bundle, "isScore") ?: throw RuntimeException("'isScore' argument is mandatory, but was not present!")
        val contrib = contribNavType.safeGet(bundle, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!")
        return NavArgs(isScore, contrib)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        DestinationsBooleanNavType.get(savedStateHandle, "isScore") ?: throw RuntimeException("'isScore' argument is mandatory, but was not present!"),
        contribNavType.get(savedStateHandle, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!"),
    )
}
