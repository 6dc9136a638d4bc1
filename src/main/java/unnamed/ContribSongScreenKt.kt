/*
 * Shows a song search screen for one chosen artist and returns the song the user picks to the
 * previous screen. The stateful ContribSongScreen reads state from ContribSongViewModel and turns
 * results from its songs flow into navigation. The stateless ContribSongContent only draws the
 * search bar and the result list, and reports taps through callbacks. A song comes back either
 * when a listed row is tapped, when SearchRoute returns one, or as a new SearchSong built from the
 * query when the lookup finds nothing.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.presentation.screens.contrib.song.ContribSongViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

@Composable
fun ContribSongScreen(
    navigator: DestinationsNavigator,
    searchArtist: SearchArtist,
    resultNavigator: ResultBackNavigator<SearchSong>,
    resultRecipient: ResultRecipient<SearchRoute, SearchSong>,
    model: ContribSongViewModel = hiltViewModel(),
    onKeyboardOpenResize: (Boolean) -> Unit,
) {
    // Delegated State, so every read of uiState, including those inside later lambdas and the
    // coroutine, gets the value current at that moment rather than a copy from this composition.
    val uiState by model.state.collectAsState()

    val context = LocalContext.current
    // A song picked on SearchRoute is passed straight back to whoever opened this screen. A cancel
    // leaves the user here unchanged.
    resultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Value -> resultNavigator.navigateBack(result.value)
            is NavResult.Canceled -> {}
        }
    }

    // Turns on the host's keyboard-resize mode while this screen is in composition and turns it
    // off again in onDispose when the screen leaves.
    DisposableEffect(Unit) {
        onKeyboardOpenResize(true)
        onDispose { onKeyboardOpenResize(false) }
    }

    // Keyed on Unit, so this runs once per entry into composition. After logging the screen view
    // it keeps collecting model.songs for as long as the screen is shown.
    LaunchedEffect(Unit) {
        Analytics.logScreenView(context, "contrib/search_screen/song")
        model.songs.collect {
            // Only SearchEvent.Songs is acted on; any other event from the flow is ignored here.
            if (it is SearchEvent.Songs) {
                if (it.songs.isNotEmpty()) {
                    // For example, query "Intro" with three matches opens SearchRoute carrying
                    // both the query and the three songs. The user's choice there comes back
                    // through onNavResult above.
                    navigator.navigate(
                        SearchRoute.direction(
                            query = uiState.query,
                            songs = it.songs,
                        )
                    )
                } else {
                    // An empty result returns a new SearchSong whose only set field is the typed
                    // query as the song name.
                    resultNavigator.navigateBack(SearchSong(songName = uiState.query))
                }
            }
        }
    }

    // The artist's dns goes to every search, with an empty string used when it is null. Clearing
    // searches with an empty query. onCreateNew starts loadSongs, whose result arrives through the
    // songs flow handled above.
    ContribSongContent(
        onBackButtonClick = { navigator.popBackStack() },
        query = uiState.query,
        onClearSearch = { model.onSearch("", searchArtist.dns ?: "") },
        onValueChanged = { model.onSearch(it, searchArtist.dns ?: "") },
        artists = uiState.songs,
        onSearchResultItemClick = { resultNavigator.navigateBack(it) },
        onCreateNew = { model.loadSongs(query = uiState.query, artist = searchArtist) },
        isLoading = uiState.isLoading,
        trailingEnabled = uiState.isLoadingSongs
    )
}

/**
 * Holds no state of its own: every value comes from its parameters and every action goes out
 * through a callback.
 */
@Composable
fun ContribSongContent(
    onBackButtonClick: () -> Unit,
    query: String,
    onClearSearch: () -> Unit,
    onValueChanged: (String) -> Unit,
    artists: List<SearchSong>,
    onSearchResultItemClick: (SearchSong) -> Unit,
    onCreateNew: () -> Unit,
    isLoading: Boolean,
    trailingEnabled: Boolean,
) {
    val focusRequester = FocusRequester()
    // Puts focus in the search field once, when the content first enters composition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // The Box and the Column are stacked in the same Scaffold content. The Box is offset 90dp from
    // the top so the spinner sits below the 56dp search bar, and the Column is drawn over it.
    Scaffold { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 90.dp)
        ) {
            if (isLoading) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingIndicator(
                        progress = 1.0f,
                        color = AppColors.spinnerColor(),
                        size = 18.dp,
                        strokeWidth = 3.dp
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .padding(bottom = paddingValues.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackButtonClick) {
                    SearchBarIcons.backIconLambda()
                }
                TextField(
                    value = query,
                    onValueChange = { onValueChanged(it) },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .weight(1f),
                    textStyle = TextStyle(color = AppColors.textColor(), fontSize = 16.sp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = AppColors.textColor(),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Search,
                    ),
                    singleLine = true,
                    placeholder = { SearchBarIcons.searchHintLambda() }
                )
                // The clear button appears for any non-empty text, even whitespace only.
                if (query.isNotEmpty()) {
                    IconButton(onClick = { onClearSearch() }) {
                        SearchBarIcons.clearIconLambda()
                    }
                }
            }
            Divider(color = AppColors.divider(), thickness = 1.dp)
            Spacer(modifier = Modifier.height(16.dp))
            LazyColumn {
                // A song with a null name shows as an empty row. A tap returns that SearchSong
                // unchanged.
                items(artists) {
                    SongRow.Item(
                        text = it.songName ?: "",
                        searchInput = query,
                        modifier = Modifier.clickable {
                            onSearchResultItemClick(it)
                        },
                    )
                }
                // Unlike the clear button, the trailing row needs non-whitespace text, so a query
                // of only spaces shows the clear button but not this row.
                if (query.isNotBlank()) {
                    item {
                        // Tapping this row calls onCreateNew. Its loading flag comes from
                        // trailingEnabled, which is the screen's isLoadingSongs.
                        ArtistRow.Item(
                            searchInput = query,
                            text = stringResource(R.string.contrib_artist_screen_item_trailing),
                            modifier = Modifier.clickable {
                                onCreateNew()
                            },
                            isLoading = trailingEnabled,
                        )
                    }
                }
            }
        }
    }
}
