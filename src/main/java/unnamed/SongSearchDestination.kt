package unnamed

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/** The song search of a contribution, among the songs of the artist picked: it answers the song. */
object SongSearchDestination : DestinationSpec<SearchArtist> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = "contrib_song_screen"
    override val route: String = "$baseRoute/{artist}"
    override val arguments get() = listOf(navArgument("artist") { type = searchArtistNavType })

    override fun argsFrom(bundle: Bundle?): SearchArtist = searchArtistNavType.safeGet(bundle, "artist")
        ?: throw RuntimeException("'artist' argument is mandatory, but was not present!")

    override fun argsFrom(savedStateHandle: SavedStateHandle): SearchArtist = searchArtistNavType.get(savedStateHandle, "artist")
        ?: throw RuntimeException("'artist' argument is mandatory, but was not present!")

    override fun invoke(navArgs: SearchArtist): Direction = createRoute(navArgs)

    fun createRoute(artist: SearchArtist): Direction = object : Direction {
        override val route = "$baseRoute/${searchArtistNavType.serializeValue(artist)}"
    }

    @Composable
    override fun DestinationScope<SearchArtist>.Content() {
        ContribSongScreen(
            navigator = destinationsNavigator,
            searchArtist = navArgs,
            resultNavigator = resultBackNavigator(),
            resultRecipient = resultRecipient<SearchRoute, SearchSong>(),
            onKeyboardOpenResize = buildDependencies().require(),
        )
    }
}
