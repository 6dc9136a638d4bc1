package unnamed

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.ramcosta.composedestinations.navargs.primitives.array.DestinationsStringArrayNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/** Naming a new version of the song: the names its versions already have can't be taken. */
object SongDetailDestination : DestinationSpec<SongDetailDestination.NavArgs> {
    data class NavArgs(val versions: Array<String>, val contrib: Contrib)

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = "new_version_screen"
    override val route: String = "$baseRoute/{versions}/{contrib}"
    override val arguments get() = listOf(
        navArgument("versions") { type = DestinationsStringArrayNavType },
        navArgument("contrib") { type = contribNavType },
    )

    override fun argsFrom(bundle: Bundle?) = NavArgs(
        DestinationsStringArrayNavType.safeGet(bundle, "versions") ?: throw RuntimeException("'versions' argument is mandatory, but was not present!"),
        contribNavType.safeGet(bundle, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        DestinationsStringArrayNavType.get(savedStateHandle, "versions") ?: throw RuntimeException("'versions' argument is mandatory, but was not present!"),
        contribNavType.get(savedStateHandle, "contrib") ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!"),
    )

    override fun invoke(navArgs: NavArgs): Direction = createRoute(navArgs.versions, navArgs.contrib)

    fun createRoute(versions: Array<String>, contrib: Contrib): Direction = object : Direction {
        override val route = "$baseRoute/${DestinationsStringArrayNavType.serializeValue(versions)}/${contribNavType.serializeValue(contrib)}"
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        NewVersionScreen(existingNames = navArgs.versions, contrib = navArgs.contrib, navigator = destinationsNavigator)
    }
}
