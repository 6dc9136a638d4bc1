package unnamed

import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong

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
			// Loading is chosen whenever contribId is non-empty, even if the version data is
			// incomplete.
			ContribScreenDestination
		else
			LoadingScreenNavDestination

	DestinationsNavHost(
		navGraph = NavGraphs.root,
		startRoute = startRoute,
	) {
		composable(LoadingScreenNavDestination) {
			// Takes the values passed into this composable directly, not from navigation
			// arguments.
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
				navigateBack = onBack,
			)
		}
		composable(
			destination = SearchNavDestination,
			content = ComposableScreens.searchTabsComposable
		)
		// The chosen artist is sent back to the previous screen, and results from
		// ArtistValidationScreen arrive here as SearchArtist.
		composable(SearchArtistDestination) {
			ContribArtistScreen(
				navigator = destinationsNavigator,
				onSearchArtistSelected = resultBackNavigator(),
				resultRecipient = resultRecipient<ArtistValidationScreen, SearchArtist>(),
				onKeyboardOpenResize = onKeyboardOpenResize,
			)
		}
		// Same pattern as the artist screen, receiving SearchSong results from SearchRoute.
		composable(SearchSongDestination) {
			ContribSongScreen(
				navigator = destinationsNavigator,
				args = navArgs.searchArgs,
				onSearchSongSelected = resultBackNavigator(),
				resultRecipient = resultRecipient<SearchRoute, SearchSong>(),
				onKeyboardOpenResize = onKeyboardOpenResize,
			)
		}
		composable(
			destination = ArtistValidationScreen,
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
			// navigateBack here is the outer onBack, not a pop of this graph's back stack.
			VersionDetailScreen(
				isNewVersion = navArgs.isNewVersion,
				isFromAppIndexing = navArgs.isFromAppIndexing,
				navigator = destinationsNavigator,
				navigateBack = onBack,
				contrib = navArgs.contrib,
				resultRecipient = resultRecipient<OptionsDialogDestination, String>(),
				onKeyboardOpenResize = onKeyboardOpenResize,
			)
		}
		composable(
			destination = VersionsDestination,
			content = ComposableScreens.playerComposable
		)
		composable(
			destination = NavigationDestination,
			content = ComposableScreens.navigationComposable
		)
		composable(ValueEditorRoute) {
			ValueEditorScreen(
				navigator = destinationsNavigator,
				args = navArgs.editorArgs,
				onHideKeyboard = onHideKeyboard
			)
		}
		composable(
			destination = ExistingContributionDialogDestination,
			content = ComposableScreens.settingsComposable
		)
		// isFromCorrection comes from the outer parameter, so every comment screen in this graph
		// shares it, while both ids come from navigation arguments.
		composable(CommentScreenDestination) {
			CommentScreen(
				contribIdArg = navArgs.contribIdArg,
				navigator = destinationsNavigator,
				onKeyboardOpenResize = onKeyboardOpenResize,
				isFromCorrection = isFromCorrection,
				versionIdArg = navArgs.versionIdArg,
			)
		}
		composable(SubmissionResultDestination) {
			SubmissionResultScreen(navigator = destinationsNavigator, navigateBack = onBack)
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
				isScore = navArgs.isScoreArg,
				contrib = navArgs.contribArg,
				navigateBack = onBack
			)
		}
		composable(
			destination = FatalErrorDialogDestination,
			content = ComposableScreens.searchFiltersComposable
		)
		composable(DiscardChangeDialogDestination) {
			DiscardChangeDialog(
				navigator = navController,
				onConfirm = { if (!navController.popBackStack()) onBack() }
			)
		}
	}

}
