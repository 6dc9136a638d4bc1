package unnamed

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/** The songs found for what was typed: the one picked, or the typed name, goes back to the song search. */
object SearchRoute : DestinationSpec<SearchRoute.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = "song_validation_screen"
    override val route: String = "$baseRoute/{query}/{songs}"
    override val arguments get() = listOf(
        navArgument("query") { type = DestinationsStringNavType },
        navArgument("songs") { type = searchSongArrayListNavType },
    )

    override fun argsFrom(bundle: Bundle?) = NavArgs(
        DestinationsStringNavType.safeGet(bundle, "query") ?: throw RuntimeException("'query' argument is mandatory, but was not present!"),
        searchSongArrayListNavType.safeGet(bundle, "songs") ?: throw RuntimeException("'songs' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        DestinationsStringNavType.get(savedStateHandle, "query") ?: throw RuntimeException("'query' argument is mandatory, but was not present!"),
        searchSongArrayListNavType.get(savedStateHandle, "songs") ?: throw RuntimeException("'songs' argument is mandatory, but was not present!"),
    )

    override fun invoke(navArgs: NavArgs): Direction = direction(navArgs.query, navArgs.songs)

    fun direction(query: String, songs: ArrayList<SearchSong>): Direction = object : Direction {
        override val route = "$baseRoute/${DestinationsStringNavType.serializeValue("query", query)}/${searchSongArrayListNavType.serializeValue(songs)}"
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SongValidationScreen(destinationsNavigator, navArgs.query, navArgs.songs, resultNavigator = resultBackNavigator())
    }

    data class NavArgs(val query: String, val songs: ArrayList<SearchSong>)
}
