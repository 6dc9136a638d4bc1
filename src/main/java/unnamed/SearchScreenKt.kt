/*
 * Drives a two-step picker in which the user chooses an artist, then a song, before moving on to a
 * contribution. SearchScreen holds the state. It passes results from the artist and song search
 * destinations to the view model as events, and turns the view model's one-shot effects into
 * navigation. SearchContent only renders uiState and reports each tap as a SearchListItem event
 * through onEvent. The song section appears only after an artist is set, and Next is enabled only
 * once a song is set.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.presentation.screens.contrib.search.SearchViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

@Composable
fun SearchScreen(
    navigator: DestinationsNavigator,
    resultRecipientArtist: ResultRecipient<ArtistSearchDestination, SearchArtist>,
    resultRecipientSong: ResultRecipient<SongSearchDestination, SearchSong>,
    model: SearchViewModel = hiltViewModel(),
    contribType: Instrument2
) {
    // This is a delegated read, so every access returns the latest state value, including reads
    // inside the effect collector below, rather than a snapshot from the first composition.
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current

    // This runs on every recomposition. Only NavResult.Value results reach the view model, so
    // leaving the artist search without choosing anything leaves the state unchanged.
    resultRecipientArtist.onNavResult { result ->
        if (result is NavResult.Value) {
            model.onEvent(SearchListItem.ArtistItem(result.value))
        }
    }

    // The song search follows the same rule: a picked song is passed on and any other result is
    // dropped.
    resultRecipientSong.onNavResult { result ->
        if (result is NavResult.Value) {
            model.onEvent(SearchListItem.SongItem(result.value))
        }
    }

    // Keyed on Unit, this starts once when the screen enters composition and keeps running while
    // the screen is shown. The contrib type is set before collection begins, so the view model
    // already has it when the first effect arrives.
    LaunchedEffect(Unit) {
        model.setContribType(contribType)
        Analytics.logScreenView(context, "contrib/search_screen")
        // collect suspends for as long as the effect lives, and each emitted effect leads to
        // exactly one navigation call.
        model.effects.collect {
            when (it) {
                is CifraSelectionState.EmptySelection -> {
                    navigator.navigate(ArtistSearchDestination)
                }
                is CifraSelectionState.LoadingSelection -> {
                    // The artist is read from the current state at the moment this effect arrives,
                    // and the song search it opens is scoped to that artist.
                    val artist = uiState.artist!!
                    navigator.navigate(SongSearchDestination.createRoute(artist))
                }
                is CifraSelectionState.SelectedVersions -> {
                    // When the view model reports one or more versions, the list of existing
                    // versions opens for the chosen artist, song and instrument. In the empty
                    // case, missing artist or song names become empty strings in the prefilled
                    // contribution.
                    if (it.versions.isEmpty()) {
                        // No versions to pick from: go straight to a new contribution
                        val contrib = Contrib(
                            artistId = it.artist.id,
                            artistName = it.artist.name ?: "",
                            songId = it.song.id,
                            songName = it.song.songName ?: "",
                            type = contribType.instrumentId
                        )
                        navigator.navigate(VersionDetailDestination.createRoute(isNewVersion = true, contrib = contrib))
                    } else {
                        val instrument = contribType
                        navigator.navigate(
                            VersionsDestination.createRoute(
                                it.artist,
                                it.song,
                                instrument,
                                it.versions
                            )
                        )
                    }
                }
            }
        }
    }

    // The loading flag is passed as its own argument even though it also lives in uiState.
    SearchContent(
        navigator = navigator,
        uiState = uiState,
        onEvent = { model.onEvent(it) },
        isLoadingVersions = uiState.isLoadingVersions
    )
}

@Composable
fun SearchContent(
    navigator: DestinationsNavigator,
    uiState: SearchUiState,
    onEvent: (SearchListItem) -> Unit,
    isLoadingVersions: Boolean
) {
    // Both the top bar's back action and the bottom Back button pop the back stack.
    Scaffold(
        topBar = {
            showBackAppBar(onBackButtonClick = { navigator.popBackStack() })
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // innerPadding keeps the content clear of the top bar, and a further 16dp is added
            // inside it.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.search_artist_screen_title),
                    style = TextStyle(
                        color = AppColors.title(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = CifraTheme.fontFamily
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.search_artist_screen_subtitle),
                    style = TextStyle(
                        color = AppColors.subtitle()
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.search_artist_screen_search_title),
                    style = TextStyle(
                        color = AppColors.title(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = CifraTheme.fontFamily
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))

                // With no artist set, only the artist search field is shown, and tapping it sends
                // SearchListItem.ErrorState.
                if (uiState.artist == null) {
                    SearchField(R.string.search_artist_screen_search_hint) {
                        onEvent(SearchListItem.ErrorState)
                    }
                } else {
                    // Once an artist is set, it appears in a card with its image and enabled set
                    // to false. A tap on the card sends SearchListItem.LoadingState.
                    ActionCard(
                        text = uiState.artist.name ?: "",
                        enabled = false,
                        avatarUrl = uiState.artist.image ?: "",
                    ) {
                        onEvent(SearchListItem.LoadingState)
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(id = R.string.search_song_screen_search_title),
                        style = TextStyle(
                            color = AppColors.title(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = CifraTheme.fontFamily
                        )
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The song field appears only under a chosen artist and sends RetryState when
                    // tapped. Once a song is set, its card replaces the field and sends
                    // EmptyState.
                    if (uiState.song == null) {
                        SearchField(R.string.search_song_screen_search_hint) {
                            onEvent(SearchListItem.RetryState)
                        }
                    } else {
                        ActionCard(text = uiState.song.songName ?: "", enabled = true) {
                            onEvent(SearchListItem.EmptyState)
                        }
                    }
                }
            }

            // Aligned to the bottom of the Box and outside the padded Column, so it stays pinned
            // however long the content grows. Next remains disabled until a song is chosen, sends
            // NoResultsState when pressed, and shows loading while versions are being fetched.
            BackNextButtons(
                modifier = Modifier.align(Alignment.BottomCenter),
                isLoading = isLoadingVersions,
                nextEnabled = uiState.song != null,
                isNextFilled = true,
                onBackClick = { navigator.popBackStack() },
                onAdvanceClick = { onEvent(SearchListItem.NoResultsState) }
            )
        }
    }
}
