package unnamed

import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

/**
 * Composable content of each navigation destination.
 */
object ComposableScreens {

	/**
	 * Reads instrument by position: component1() is the first property of SearchNavArgs, so
	 * reordering those properties changes this value. Both recipients come from the same back
	 * stack entry and differ only in their type arguments.
	 */
	val searchTabsComposable: @Composable (NavDestinationState<SearchNavDestination.SearchNavArgs>) -> Unit =
			{ state ->
				val navigator: DestinationsNavigator = state.routeState
				val instrument: Instrument? =
					state.arguments.component1()

				val artistRecipient: ResultRecipient<ArtistResult, SearchArtist> =
					rememberResultRecipient(state.backStackEntry)
				val songRecipient: ResultRecipient<SongResult, SearchSong> =
					rememberResultRecipient(state.backStackEntry)
				SearchWithToolbarRoute(
					navigator = navigator,
					instrument = instrument,
					artistRecipient = artistRecipient,
					songRecipient = songRecipient,
				)
			}

	/**
	 * Returns a SearchArtist, the same value type that artistRecipient in searchTabsComposable is
	 * declared with.
	 */
	val artistResultsComposable: @Composable (NavDestinationState<ArtistValidationDestination.NavArgs>) -> Unit =
			{ state ->
				val navigator: DestinationsNavigator = state.routeState
				val query: String = state.arguments.queryArg
				val items: ArrayList<SearchArtist> = state.arguments.artists
				val resultHandler: ResultBackNavigator<SearchArtist> =
					rememberResultCallback(state.flow, state.navController)
				ArtistValidationScreen(
					navigator = navigator,
					query = query,
					items = items,
					contribResultCallback = resultHandler,
				)
			}

	/**
	 * Returns a SearchSong, the same value type that songRecipient in searchTabsComposable is
	 * declared with.
	 */
	val songResultsComposable: @Composable (NavDestinationState<SearchRoute.NavArgs>) -> Unit =
			{ state ->
				val navigator: DestinationsNavigator = state.routeState
				val query: String = state.arguments.query
				val items: ArrayList<SearchSong> = state.arguments.songs
				val resultHandler: ResultBackNavigator<SearchSong> =
					rememberResultCallback(state.flow, state.navController)
				SongValidationRoute(
					navigator = navigator,
					query = query,
					songs = items,
					resultBackNavigator = resultHandler,
				)
			}

	val songDetailComposable: @Composable (NavDestinationState<SongDetailDestination.NavArgs>) -> Unit =
			{ state ->
				NewVersionRoute(
					curVersion = state.arguments.versions,
					contribId = state.arguments.contrib,
					navigator = state.routeState,
				)
			}

	/**
	 * component1() to component4() follow the declaration order of VersionsNavArgs, so reordering
	 * its properties changes which value each parameter receives.
	 */
	val playerComposable: @Composable (NavDestinationState<VersionsDestination.VersionsNavArgs>) -> Unit =
			{ state ->
				VersionsRoute(
					navigator = state.routeState,
					playlist = state.arguments.component1(),
					url = state.arguments.component2(),
					cifra = state.arguments.component3(),
					songInstrument = state.arguments.component4(),
				)
			}

	/**
	 * Receives navController, not routeState as most other screens here do.
	 */
	val navigationComposable: @Composable (NavDestinationState<NavigationDestination.NavArgs>) -> Unit =
			{ state ->
				NavigationRoute(
					navigator = state.navController,
					contribId = state.arguments.contrib,
					preloadedArtist = state.arguments.artist,
					preloadedSong = state.arguments.song,
				)
			}

	val settingsComposable: @Composable (NavDestinationState<ExistingContributionDialogDestination.NavArgs>) -> Unit =
			{ state ->
				ExistingContributionDialogScreen(
					navigator = state.navController,
					titleText = state.arguments.titleText,
					messageText = state.arguments.messageText,
				)
			}

	/**
	 * tabData is whichever property PreviewCifraDestination.NavArgs declares first.
	 */
	val chordsComposable: @Composable (NavDestinationState<PreviewCifraDestination.NavArgs>) -> Unit =
			{ state ->
				ContProvChordsTabRoute(
					composableState = state.routeState,
					tabData = state.arguments.component1()
				)
			}

	/**
	 * tabData is whichever property PreviewTabScreen.NavArgs declares first.
	 */
	val lyricsComposable: @Composable (NavDestinationState<PreviewTabScreen.NavArgs>) -> Unit =
			{ state ->
				ContProvLyricsTabRoute(
					contribStateHolder = state.routeState,
					tabData = state.arguments.component1()
				)
			}

	/**
	 * Arguments are positional, so their order must follow FatalErrorDialog's parameter order.
	 */
	val fatalErrorDialogComposable: @Composable (NavDestinationState<FatalErrorDialogDestination.NavArgs>) -> Unit =
			{ state ->
				FatalErrorDialog(
					state.arguments.isAppIndexing,
					state.arguments.titleMessageId,
					state.arguments.errorMessageText,
					state.navController
				)
			}
}
