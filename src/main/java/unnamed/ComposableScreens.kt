package unnamed

import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient

/**
 * Composable content of each navigation destination.
 */
object ComposableScreens {

	/**
	 * Both recipients come from the same back stack entry and differ only in their type arguments.
	 */
	val searchTabsComposable: @Composable DestinationScope<SearchNavDestination.NavArgs>.() -> Unit =
			{
				SearchScreen(
					navigator = destinationsNavigator,
					resultRecipientArtist = resultRecipient<ArtistSearchDestination, SearchArtist>(),
					resultRecipientSong = resultRecipient<SongSearchDestination, SearchSong>(),
					contribType = navArgs.contribType,
				)
			}

	/**
	 * Returns a SearchArtist, the same value type that the artist recipient of the search screen
	 * is declared with.
	 */
	val artistResultsComposable: @Composable DestinationScope<ArtistValidationDestination.NavArgs>.() -> Unit =
			{
				ArtistValidationScreen(
					navigator = destinationsNavigator,
					query = navArgs.query,
					artistList = navArgs.artistList,
					resultNavigator = resultBackNavigator(),
				)
			}

	/**
	 * Returns a SearchSong, the same value type that the song recipient of the search screen is
	 * declared with.
	 */
	val songResultsComposable: @Composable DestinationScope<SearchRoute.NavArgs>.() -> Unit =
			{
				SongValidationScreen(
					navigator = destinationsNavigator,
					query = navArgs.query,
					songs = navArgs.songs,
					resultNavigator = resultBackNavigator(),
				)
			}

	val songDetailComposable: @Composable DestinationScope<SongDetailDestination.NavArgs>.() -> Unit =
			{
				NewVersionScreen(
					existingNames = navArgs.versions,
					contrib = navArgs.contrib,
					navigator = destinationsNavigator,
				)
			}

	val playerComposable: @Composable DestinationScope<VersionsDestination.NavArgs>.() -> Unit =
			{
				VersionsScreen(
					navigator = destinationsNavigator,
					artist = navArgs.artist,
					song = navArgs.song,
					contribType = navArgs.contribType,
					versionsList = navArgs.versionsList,
				)
			}

	/**
	 * Receives navController, not destinationsNavigator as most other screens here do.
	 */
	val settingsComposable: @Composable DestinationScope<ExistingContributionDialogDestination.NavArgs>.() -> Unit =
			{
				ExistingContributionDialog(
					navController = navController,
					title = navArgs.title,
					message = navArgs.message,
				)
			}

	val chordsComposable: @Composable DestinationScope<PreviewCifraDestination.NavArgs>.() -> Unit =
			{
				ContribItem(destinationsNavigator, navArgs.contrib)
			}

	val lyricsComposable: @Composable DestinationScope<PreviewTabScreen.NavArgs>.() -> Unit =
			{
				ContribItem(destinationsNavigator, navArgs.contrib)
			}

	/**
	 * Arguments are positional, so their order must follow fatalErrorDialog's parameter order.
	 */
	val fatalErrorDialogComposable: @Composable DestinationScope<FatalErrorDialogDestination.NavArgs>.() -> Unit =
			{
				fatalErrorDialog(
					navController,
					navArgs.isFromAppIndexing,
					navArgs.titleMessage,
					navArgs.errorMessage,
				)
			}
}
