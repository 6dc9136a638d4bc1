/*
 * Navigation destination for the search screen, with one required contribType argument of type
 * Instrument2 that ClassRegistries.instrumentRegistry serializes. The route pattern is
 * "search_screen/{contribType}". invoke and contribRoute build a ContribTypeRoute that fills that
 * segment with the serialized value. Both argsFrom overloads read it back, from a Bundle or a
 * SavedStateHandle, and throw RuntimeException when it is absent.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

object SearchNavDestination : DestinationSpec<SearchNavDestination.NavArgs> {
    const val SEARCH_ROUTE = "search_screen"

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String
        get() = SEARCH_ROUTE

    /**
     * The placeholder name must match the navArgument name and the keys read in argsFrom, or the
     * argument will not be found.
     */
    override val route: String = baseRoute + "/{contribType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("contribType") { type = ClassRegistries.instrumentRegistry })

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            ClassRegistries.instrumentRegistry.safeGet(bundle, "contribType")
                ?: throw RuntimeException("'contribType' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        ClassRegistries.instrumentRegistry.get(savedStateHandle, "contribType")
            ?: throw RuntimeException("'contribType' argument is mandatory, but was not present!")
    )

    override fun invoke(navArgs: NavArgs): Direction = contribRoute(navArgs.contribType)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The two recipients receive a SearchArtist from ArtistSearchDestination and a SearchSong
        // from SongSearchDestination when those screens return a result.
        SearchScreen(
            navigator = destinationsNavigator,
            resultRecipientArtist = resultRecipient<ArtistSearchDestination, SearchArtist>(),
            resultRecipientSong = resultRecipient<SongSearchDestination, SearchSong>(),
            contribType = navArgs.contribType,
        )
    }

    fun contribRoute(contribType: Instrument2): Direction = ContribTypeRoute(contribType)

    data class NavArgs(val contribType: Instrument2)
}
