package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

object SearchNavDestination : NavRoute<SearchNavDestination.NavArgs> {
    const val SEARCH_ROUTE = "search_screen"

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String
        get() = SEARCH_ROUTE

    /**
     * The pattern is "search_screen/{contribType}", and ContribTypeRoute fills it with the
     * serialized instrument.
     */
    override val route: String = baseRoute + "/{contribType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("contribType") { type = ClassRegistries.instrumentRegistry })

    override fun decodeEntry(navBackStackEntry: NavBackStackEntry): NavArgs {
        // A null from the registry throws instead of opening the screen without a contribution
        // type.
        return NavArgs(
            ClassRegistries.instrumentRegistry.valueFrom(navBackStackEntry, "contribType")
                ?: throw RuntimeException("'contribType' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(
        dependenciesContainerBuilder: @Composable TypedStream<NavArgs>.() -> Unit
    ) {
        SearchScreen(
            navigator = this.routeState,
            artistVM = NavResults.recipientFor(
                this.backStackEntry,
                ArtistSearchDestination::class.java,
                SearchArtist::class.java
            ),
            songVM = NavResults.recipientFor(
                this.backStackEntry,
                SongSearchDestination::class.java,
                SearchSong::class.java
            ),
            contributionType = this.arguments.contribType,
        )
    }

    /**
     * Callers navigate with this rather than building the path by hand.
     */
    fun contribRoute(contribType: Instrument2): NavRouteData = ContribTypeRoute(contribType)

    data class NavArgs(val contribType: Instrument2)
}
