/*
 * Shows a centered spinner while a contribution loads, then replaces itself with the next screen.
 * On first composition it either asks the view model to fetch the contrib by id or, with no id,
 * goes straight to version detail with a contrib built from the arguments. It then collects the
 * view model's events: on success, score and Guitar Pro contribs go to the upload screen and all
 * others go to version detail, while an error opens the fatal error dialog. Every navigation here
 * pops this screen off the back stack.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.load.LoadingViewModel

@Composable
fun LoadingScreen(
    contribId: String,
    versionName: String?,
    versionId: Long?,
    instrumentId: Int?,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    viewModel: LoadingViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen whenever the view model's state changes; only
    // isLoading is read from it.
    val uiState by viewModel.state.collectAsState()

    // Keyed on Unit so the fetch and the event collection start once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        // An empty id means nothing to fetch; a contrib is built from versionName, which must then be
        // non-null or this throws.
        if (contribId.isNotEmpty()) {
            viewModel.getUserContrib(contribId)
        } else {
            navigator.navigate(
                VersionDetailDestination.createRoute(
                    isNewVersion = false,
                    isFromAppIndexing = false,
                    contrib = Contrib(
                        type = instrumentId,
                        versionName = versionName!!,
                        versionId = versionId
                    )
                ),
            ) {
                // Inclusive pop removes the loading screen, so Back never returns to it. By route: the
                // navigation library's own popUpTo(T) would read the destination object as a typed route.
                popUpTo(LoadingScreenNavDestination.route) { inclusive = true }
            }
        }

        // collect does not return on its own; it runs until the effect is cancelled when this
        // screen leaves composition, for example after one of the pops below.
        viewModel.eventFlow.collect {
            when (it) {
                is LoadingEvent.Success -> {
                    with(it.contrib) {
                        // Example: a contrib whose type equals the SCORE id goes to upload with
                        // isScore true, and a GUITAR_PRO one goes there with isScore false.
                        if (type == Instrument2.SCORE.instrumentId || type == Instrument2.GUITAR_PRO.instrumentId) {
                            navigator.navigate(
                                UploadContribDestination.createRoute(
                                    isScore = type == Instrument2.SCORE.instrumentId,
                                    contrib = it.contrib
                                )
                            ) { popUpTo(LoadingScreenNavDestination.route) { inclusive = true } }
                        } else {
                            // Every other type, including a null type, opens version detail, here
                            // with isFromAppIndexing true, unlike the empty-id path above.
                            navigator.navigate(
                                VersionDetailDestination.createRoute(
                                    isNewVersion = false,
                                    isFromAppIndexing = true,
                                    contrib = it.contrib
                                )
                            ) { popUpTo(LoadingScreenNavDestination.route) { inclusive = true } }
                        }
                    }
                }
                is LoadingEvent.Error -> {
                    // A load failure always ends at the fatal error dialog; because the loading
                    // screen is popped, the spinner is not shown again behind the dialog.
                    navigator.navigate(FatalErrorDialogDestination.createRoute(true)) {
                        popUpTo(LoadingScreenNavDestination.route) { inclusive = true }
                    }
                }
            }
        }
    }

    // The spinner is the only content; when isLoading is false the screen draws nothing.
    if (uiState.isLoading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            LoadingIndicator(
                1f,
                color = AppColors.loadingIndicatorColor(),
                size = 36.dp,
                strokeWidth = 6.dp,
            )
        }
    }
}
