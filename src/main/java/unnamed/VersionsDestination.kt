/*
 * Describes the versions screen for the compose-destinations library: its route template, its four
 * typed arguments, and how they are read back and written out. Each argument travels as one path
 * segment, encoded and decoded by its own nav type (searchArtistNavType, searchSongNavType,
 * ClassRegistries.instrumentRegistry, versionArrayNavType). argsFrom rebuilds NavArgs from a
 * Bundle or a SavedStateHandle, and invoke and createRoute build the outgoing Direction. The
 * argument names, the placeholders in route and the segment order in VersionsRoute must all stay
 * in step, or arguments land in the wrong slot or go missing.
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
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.domain.model.version.Version

object VersionsDestination : DestinationSpec<VersionsDestination.NavArgs> {

    /**
     * All four values are mandatory, and both argsFrom overloads throw rather than produce a
     * NavArgs with a missing field.
     */
    data class NavArgs(
        val artist: SearchArtist,
        val song: SearchSong,
        val contribType: Instrument2,
        val versionsList: Array<Version>,
    )

    /**
     * The route template and every built VersionsRoute start with this value.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute get() = "versions_screen"

    /**
     * Each name here must match its {placeholder} in route and the key used in argsFrom, and the
     * assigned type decides how that value is serialized.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("artist") { type = searchArtistNavType },
            navArgument("song") { type = searchSongNavType },
            navArgument("contribType") { type = ClassRegistries.instrumentRegistry },
            navArgument("versionsList") { type = versionArrayNavType },
        )

    /**
     * Expands to versions_screen/{artist}/{song}/{contribType}/{versionsList}.
     */
    override val route = "$baseRoute/{artist}/{song}/{contribType}/{versionsList}"


    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring is positional, following the order in which NavArgs declares its
        // properties.
        val (artist, song, contribType, versionsList) = navArgs

        VersionsScreen(
            destinationsNavigator,
            artist = artist,
            song = song,
            contribType = contribType,
            versionsList = versionsList,
        )
    }

    /**
     * Looks up each key with the matching nav type and throws a RuntimeException naming the first
     * argument that is absent.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val artist =
            searchArtistNavType.safeGet(bundle, "artist")
                ?: throw RuntimeException("'artist' argument is mandatory, but was not present!")

        val song =
            searchSongNavType.safeGet(bundle, "song")
                ?: throw RuntimeException("'song' argument is mandatory, but was not present!")

        val contribType =
            ClassRegistries.instrumentRegistry.safeGet(bundle, "contribType")
                ?: throw RuntimeException("'contribType' argument is mandatory, but was not present!")

        val versionsList =
            versionArrayNavType.safeGet(bundle, "versionsList")
                ?: throw RuntimeException("'versionsList' argument is mandatory, but was not present!")

        return NavArgs(artist, song, contribType, versionsList)
    }

    /**
     * Same contract as the Bundle overload, evaluated in argument order, so the first missing key
     * is the one reported.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        searchArtistNavType.get(savedStateHandle, "artist") ?: throw RuntimeException("'artist' argument is mandatory, but was not present!"),
        searchSongNavType.get(savedStateHandle, "song") ?: throw RuntimeException("'song' argument is mandatory, but was not present!"),
        ClassRegistries.instrumentRegistry.get(savedStateHandle, "contribType") ?: throw RuntimeException("'contribType' argument is mandatory, but was not present!"),
        versionArrayNavType.get(savedStateHandle, "versionsList") ?: throw RuntimeException("'versionsList' argument is mandatory, but was not present!"),
    )

    /**
     * Unpacks NavArgs and builds the same route as a direct createRoute call.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { createRoute(artist, song, contribType, versionsList) }

    fun createRoute(
        artist: SearchArtist,
        song: SearchSong,
        contribType: Instrument2,
        versionsList: Array<Version>,
    ): Direction = VersionsRoute(artist, song, contribType, versionsList)

    /**
     * Stays private, so callers obtain a route only through createRoute or invoke.
     */
    private class VersionsRoute(
        artist: SearchArtist,
        song: SearchSong,
        contribType: Instrument2,
        versionsList: Array<Version>,
    ) : Direction {
        // Built once when the object is created, for example versions_screen/A/S/C/V, where each
        // letter stands for the serialized output of that argument's nav type. Segments are
        // appended in the same order as the placeholders in route.
        override val route = buildString {
            append(baseRoute)
            val encodedArtist =
                searchArtistNavType.serializeValue(artist)
            append("/")
            append(encodedArtist)
            val encodedSong =
                searchSongNavType.serializeValue(song)
            append("/")
            append(encodedSong)
            val encodedContribType =
                ClassRegistries.instrumentRegistry.serializeValue(contribType)
            append("/")
            append(encodedContribType)
            val encodedVersionsList =
                versionArrayNavType.serializeValue(versionsList)
            append("/")
            append(encodedVersionsList)
        }
    }
}
