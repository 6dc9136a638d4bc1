package unnamed

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/** The sheet editor: the contribution's text is written or pasted here. */
object ValueEditorRoute : DestinationSpec<ValueEditorRoute.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = "send_cifra_screen"
    override val route: String = "$baseRoute/{editorArgs}"
    override val arguments get() = listOf(navArgument("editorArgs") { type = contribNavType })

    override fun argsFrom(bundle: Bundle?) = NavArgs(contribNavType.safeGet(bundle, "editorArgs")
        ?: throw RuntimeException("'editorArgs' argument is mandatory, but was not present!"))

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(contribNavType.get(savedStateHandle, "editorArgs")
        ?: throw RuntimeException("'editorArgs' argument is mandatory, but was not present!"))

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.editorArgs)

    operator fun invoke(editorArgs: Contrib): Direction = object : Direction {
        override val route = "$baseRoute/${contribNavType.serializeValue(editorArgs)}"
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SendCifraScreen(navigator = destinationsNavigator, contrib = navArgs.editorArgs, onHideKeyboard = buildDependencies().require())
    }

    data class NavArgs(val editorArgs: Contrib)
}
