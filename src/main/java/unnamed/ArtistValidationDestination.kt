/*
 * Describes a navigation destination that takes a query string and a list of SearchArtist values
 * as path arguments. The route template puts both values in the path, arguments declares their nav
 * types, and ArtistValidationRoute fills the same slots by serializing the values, so all three
 * must keep the same names and order. Arguments are read back from either a Bundle or a
 * SavedStateHandle, and Content destructures them to render ArtistValidationScreen with the
 * destinations navigator and a result back navigator.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

object ArtistValidationDestination : DestinationSpec<ArtistValidationDestination.NavArgs> {
        val NAME: String = "artist_validation_screen"

        @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
        override val baseRoute: String get() = NAME

        /**
         * Placeholder names must match those in arguments and argsFrom; the full template reads
         * "artist_validation_screen/{query}/{artistList}".
         */
        val ROUTE: String = NAME +
            "/{query}/{artistList}"

        override val arguments: List<NamedNavArgument>
            get() = listOf(
                navArgument("query") {
                    type = DestinationsStringNavType
                },
                navArgument("artistList") {
                    type = searchArtistArrayListNavType
                }
            )

        /**
         * When either lookup yields null, this throws instead of building a partial NavArgs, so
         * both arguments are required.
         */
        override fun argsFrom(bundle: Bundle?): NavArgs {
            val query = DestinationsStringNavType.safeGet(bundle, "query")
                ?: throw RuntimeException(
                    "'query' argument is mandatory, but was not present!"
                )
            val artistList = searchArtistArrayListNavType.safeGet(bundle, "artistList")
                ?: throw RuntimeException(
                    "'artistList' argument is mandatory, but was not present!"
                )

            return NavArgs(
                query = query,
                artistList = artistList,
            )
        }

        /**
         * Same required-argument checks as the Bundle overload, used when arguments are read from
         * a SavedStateHandle.
         */
        override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            query = DestinationsStringNavType.get(savedStateHandle, "query")
                ?: throw RuntimeException("'query' argument is mandatory, but was not present!"),
            artistList = searchArtistArrayListNavType.get(savedStateHandle, "artistList")
                ?: throw RuntimeException("'artistList' argument is mandatory, but was not present!"),
        )

        override val route: String = ROUTE

        /**
         * Rebuilds a concrete Direction from parsed arguments by serializing them back into the
         * route.
         */
        override fun invoke(navArgs: NavArgs): Direction = createRoute(navArgs.query, navArgs.artistList)

        fun createRoute(
            query: String,
            artistList: ArrayList<SearchArtist>,
        ): Direction {
            return ArtistValidationRoute(
                query = query,
                artistList = artistList,
            )
        }

        @Composable
        override fun DestinationScope<NavArgs>.Content() {
            // Destructuring is positional and follows the declaration order of NavArgs'
            // properties, query first.
            val (
                query,
                artistList,
            ) = navArgs

            ArtistValidationScreen(destinationsNavigator, query, artistList, resultNavigator = resultBackNavigator())
        }

        data class NavArgs(
            val query: String,
            val artistList: ArrayList<SearchArtist>,
        )

        class ArtistValidationRoute(
        query: String,
        artistList: ArrayList<SearchArtist>
        ): Direction {

            /**
             * Each value is serialized into its own path segment, in the same order as the
             * placeholders in ROUTE.
             */
            override val route = NAME +
                "/${DestinationsStringNavType.serializeValue("query", query)}" +
            "/${searchArtistArrayListNavType.serializeValue(artistList)}"
        }

}
