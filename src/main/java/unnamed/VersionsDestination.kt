package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.domain.model.version.Version

/**
 * Navigation destination for the versions screen; the four arguments travel as encoded path
 * segments.
 */
object VersionsDestination : NavRoute<VersionsDestination.NavArgs> {

    /**
     * Data class equality compares versionsList by array reference, not by contents.
     */
    data class NavArgs(
        val artist: SearchArtist,
        val song: SearchSong,
        val contribType: Instrument,
        val versionsList: Array<Version>,
    )

    /**
     * Only the base path; navigation matches on route, which adds the four placeholders.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val routePattern = "versions_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("artist") { type = SearchArtistHolder.instance },
            navArgument("song") { type = SearchSongHolder.instance },
            navArgument("contribType") { type = ClassRegistries.instrumentRegistry },
            navArgument("versionsList") { type = VersionsListHolder.instance },
        )

    /**
     * Placeholder order must match the segment order appended in VersionsRoute and the names in
     * arguments.
     */
    override val route = "$routePattern/{artist}/{song}/{contribType}/{versionsList}"


    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(
        dependenciesContainerBuilder: @Composable TypedStream<NavArgs>.() -> Unit,
    ) {
        // Destructuring is positional, so reordering NavArgs properties would silently swap values
        // here.
        val (artist, song, contribType, versionsList) = routeState

        VersionsScreen(
            backStackEntry,
            artist = artist,
            song = song,
            contribType = contribType,
            versionsList = versionsList,
        )
    }

    /**
     * Any missing argument throws, so a route built without createRoute fails when decoded.
     */
    override fun decodeEntry(navBackStackEntry: NavBackStackEntry): NavArgs {
        val artist =
            (SearchArtistHolder.instance.read<SearchArtist?>(navBackStackEntry, "artist"))
                ?: throw RuntimeException("'artist' argument is mandatory, but was not present!")

        val song =
            (SearchSongHolder.instance.read<SearchSong?>(navBackStackEntry, "song"))
                ?: throw RuntimeException("'song' argument is mandatory, but was not present!")

        val contribType =
            (ClassRegistries.instrumentRegistry.read<Instrument?>(navBackStackEntry, "contribType"))
                ?: throw RuntimeException("'contribType' argument is mandatory, but was not present!")

        val versionsList =
            (VersionsListHolder.instance.read<Array<Version>?>(navBackStackEntry, "versionsList"))
                ?: throw RuntimeException("'versionsList' argument is mandatory, but was not present!")

        return NavArgs(artist, song, contribType, versionsList)
    }

    /**
     * Route strings for this screen should be built here so every argument is encoded the same way
     * it is decoded.
     */
    fun createRoute(
        artist: SearchArtist,
        song: SearchSong,
        contribType: Instrument,
        versionsList: Array<Version>,
    ): NavRouteData = VersionsRoute(artist, song, contribType, versionsList)

    private class VersionsRoute(
        artist: SearchArtist,
        song: SearchSong,
        contribType: Instrument,
        versionsList: Array<Version>,
    ) : NavRouteData {
        // Appends artist, song, contribType, versionsList in that order, each after a slash.
        override val route = buildString {
            append(routePattern)
            val encodedArtist =
                (SearchArtistHolder.instance.encode(artist))
            append("/")
            append(encodedArtist)
            val encodedSong =
                (SearchSongHolder.instance.encode(song))
            append("/")
            append(encodedSong)
            val encodedContribType =
                (ClassRegistries.instrumentRegistry.encode(contribType))
            append("/")
            append(encodedContribType)
            val encodedVersionsList =
                (VersionsListHolder.instance.encode(versionsList))
            append("/")
            append(encodedVersionsList)
        }
    }
}
