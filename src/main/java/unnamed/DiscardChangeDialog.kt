/*
 * Declares an argument-free navigation destination that is shown as a default-styled dialog. Its
 * content draws DiscardChangeDialog with the current nav controller and a callback taken from the
 * host's dependencies.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object DiscardChangeDialogDestination : DirectionDestinationSpec {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "discard_change_dialog"

    /**
     * Because the destination has no arguments, the full route is the same as the base route.
     */
    override val route: String = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    /**
     * Both this and asDirection return the object itself, since it is its own Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The confirm action is handed in by the host as a dependency.
        DiscardChangeDialog(
            navController,
            buildDependencies().require<() -> Unit>()
        )
    }

    fun asDirection(): Direction = this
}
