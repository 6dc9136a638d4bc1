package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.search.SearchArtist

internal object ArtistValidationDestination : ff6<ArtistValidationDestination.NavArgs> {
        val NAME: String = "artist_validation_screen"

        @RestrictTo(RestrictTo.Scope.SUBCLASSES)
        override fun i(): String {
            return NAME
        }

        val ROUTE: String = i() +
            "/{query}/{artistList}"

        override val arguments: List<NamedNavArgument>
            get() = listOf(
                navArgument("query") {
                    type = va1
                },
                navArgument("artistList") {
                    type = SearchArtistProvider.navType()
                }
            )

        override fun e(navBackStackEntry: NavBackStackEntry): NavArgs {
            val query = va1.a(navBackStackEntry, "query")
                ?: throw RuntimeException(
                    "'query' argument is mandatory, but was not present!"
                )
            val artistList = SearchArtistProvider.navType().c(navBackStackEntry, "artistList")
                ?: throw RuntimeException(
                    "'artistList' argument is mandatory, but was not present!"
                )

            return NavArgs(
                query = query,
                artistList = artistList,
            )
        }

        override val route: String = ROUTE

        fun createRoute(
            query: String,
            artistList: ArrayList<SearchArtist>,
        ): cc1 {
            return ArtistValidationRoute(
                query = query,
                artistList = artistList,
            )
        }

        @Composable
        override fun ga1<NavArgs>.g(
            dependenciesContainerBuilder: @Composable g81<NavArgs>.() -> Unit,
        ) {
            val (
                query,
                artistList,
            ) = c()

            val navigator = b()
            val resultNavigator = h65.b(d(), SearchArtist::class.java, navController)
            ArtistValidationScreen(navigator, query, artistList, resultNavigator = resultNavigator)
        }

        data class NavArgs(
            val query: String,
            val artistList: ArrayList<SearchArtist>,
        )

        class ArtistValidationRoute(
        query: String,
        artistList: ArrayList<SearchArtist>
        ): cc1 {

            override val route = i() +
                "/${va1.c("query", query)}" +
            "/${SearchArtistProvider.navType().f(artistList)}"
        }

}
