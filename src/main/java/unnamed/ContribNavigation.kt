/*
 * Builds the navigation host for the contribution flow. It picks the start screen from the
 * arguments and binds each destination of NavGraphs.root to a screen. Host-level callbacks
 * (onBack, onHideKeyboard, onKeyboardOpenResize) are passed into the screens that use them, while
 * per-destination data comes from each destination's navArgs. Screens that exchange values are
 * wired with a result back navigator and with result recipients typed by the destination that
 * sends the result.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.manualcomposablecalls.dialogComposable
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient

@Composable
internal fun ContribNavigation(
	contribId: String,
	versionName: String?,
	versionId: Long?,
	instrumentId: Int?,
	isFromCorrection: Boolean? = false,
	onBack: () -> Unit,
	onHideKeyboard: () -> Unit,
	onKeyboardOpenResize: (Boolean) -> Unit,
) {
	// Without an id and complete version data there is nothing to load, so start on the contribution screen
	val startRoute =
		if (contribId.isEmpty() && (versionName == null || versionId == null || instrumentId == null))
			// For example, contribId "" with versionId null starts here; a non-empty contribId, or
			// an empty one with all three version values set, starts on the loading screen.
			ContribScreenDestination
		else
			LoadingScreenNavDestination

	DestinationsNavHost(
		navGraph = NavGraphs.root,
		startRoute = startRoute,
	) {
		composable(LoadingScreenNavDestination) {
			// Receives the host's own arguments rather than navArgs, the same values the
			// start-route check reads.
			LoadingScreen(
				contribId = contribId,
				navigator = destinationsNavigator,
				versionName = versionName,
				versionId = versionId,
				instrumentId = instrumentId,
			)
		}

		composable(ContribScreenDestination) {
			ContribScreen(
				navigator = destinationsNavigator,
				onBack = onBack,
			)
		}
		composable(
			destination = SearchNavDestination,
			content = ComposableScreens.searchTabsComposable
		)
		// Gets the SearchArtist picked on the artist validation screen through its result
		// recipient, and can itself send a result back to its caller.
		composable(ArtistSearchDestination) {
			ContribArtistScreen(
				navigator = destinationsNavigator,
				resultNavigator = resultBackNavigator(),
				resultRecipient = resultRecipient<ArtistValidationDestination, SearchArtist>(),
				onKeyboardOpenResize = onKeyboardOpenResize,
			)
		}
		composable(SongSearchDestination) {
			// The destination's navArgs are passed as the chosen artist, and the chosen SearchSong
			// arrives as a result from SearchRoute.
			ContribSongScreen(
				navigator = destinationsNavigator,
				searchArtist = navArgs,
				resultNavigator = resultBackNavigator(),
				resultRecipient = resultRecipient<SearchRoute, SearchSong>(),
				onKeyboardOpenResize = onKeyboardOpenResize,
			)
		}
		composable(
			destination = ArtistValidationDestination,
			content = ComposableScreens.artistResultsComposable
		)
		composable(
			destination = SearchRoute,
			content = ComposableScreens.songResultsComposable
		)
		composable(
			destination = SongDetailDestination,
			content = ComposableScreens.songDetailComposable
		)
		composable(VersionDetailDestination) {
			// Edit and creation modes come from navArgs, and a String result comes back from the
			// options dialog.
			VersionDetailScreen(
				inEditMode = navArgs.isNewVersion,
				isCreatingVersion = navArgs.isFromAppIndexing,
				navigator = destinationsNavigator,
				onBackClick = onBack,
				contrib = navArgs.contrib,
				resultRecipient = resultRecipient<OptionsDialogDestination, String>(),
				onKeyboardOpenResize = onKeyboardOpenResize,
			)
		}
		composable(
			destination = VersionsDestination,
			content = ComposableScreens.playerComposable
		)
		composable(ValueEditorRoute) {
			SendCifraScreen(
				navigator = destinationsNavigator,
				contrib = navArgs.editorArgs,
				onHideKeyboard = onHideKeyboard
			)
		}
		dialogComposable(
			destination = ExistingContributionDialogDestination,
			content = ComposableScreens.settingsComposable
		)
		composable(CommentScreenDestination) {
			// isFromCorrection is the host-level argument, while contribId and versionId come from
			// this destination's navArgs.
			CommentScreen(
				contribId = navArgs.contribId,
				navigator = destinationsNavigator,
				onKeyboardOpenResize = onKeyboardOpenResize,
				isFromCorrection = isFromCorrection,
				versionId = navArgs.versionId,
			)
		}
		composable(SubmissionResultDestination) {
			// Back from the result screen leaves the whole flow through onBack instead of popping
			// the stack.
			SubmissionResultScreen(navigator = destinationsNavigator, onBackButtonClick = onBack)
		}
		composable(
			destination = PreviewCifraDestination,
			content = ComposableScreens.chordsComposable
		)
		composable(
			destination = PreviewTabScreen,
			content = ComposableScreens.lyricsComposable
		)
		composable(UploadContribDestination) {
			UploadContribScreen(
				navigator = destinationsNavigator,
				isPartitura = navArgs.isScore,
				contrib = navArgs.contrib,
				onBackClick = onBack
			)
		}
		dialogComposable(
			destination = FatalErrorDialogDestination,
			content = ComposableScreens.fatalErrorDialogComposable
		)
		dialogComposable(DiscardChangeDialogDestination) {
			// On confirm the dialog pops the back stack; when popBackStack returns false because
			// nothing was popped, onBack leaves the flow instead.
			DiscardChangeDialog(
				navigator = navController,
				onConfirm = { if (!navController.popBackStack()) onBack() }
			)
		}
	}

}
