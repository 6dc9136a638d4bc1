/*
 * Shows search results for choosing one song, backed by a Hilt-provided ValidationViewModel. On
 * first composition it logs the screen view and hands the passed-in songs to the view model. After
 * that, the list and the selection come from the view model's state, so a tap goes to selectSong
 * and the screen recomposes from the new state. The screen ends by sending a SearchSong back to
 * the caller through resultNavigator.
 */
package unnamed

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.presentation.screens.contrib.validation.ValidationViewModel

@Composable
fun SongValidationScreen(
    navigator: DestinationsNavigator,
    query: String,
    songs: ArrayList<SearchSong>,
    viewModel: ValidationViewModel = hiltViewModel(),
    resultNavigator: ResultBackNavigator<SearchSong>,
) {
    val uiState = viewModel.state.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        Analytics.logScreenView(context, "contrib/search_screen/song/song_validation_screen")
        viewModel.setSongs(songs)
    }

    // Remembered per navigator, so the same lambda is passed across recompositions.
    val backNavigator = remember<() -> Unit>(navigator) { { navigator.popBackStack() } }
    val song = uiState.value.selectedSong
    // This local shadows the songs parameter, so the list shown is the view model's copy.
    val songs = uiState.value.songs
    // onReplace returns a new SearchSong holding only the query as its name. onCreateNew returns
    // the selected song and throws NullPointerException if none is selected.
    SearchResultsScreen(
        query = query,
        onBack = backNavigator,
        selectedItem = song,
        artistList = songs,
        onSelect = viewModel::selectSong,
        isArtist = false,
        onReplace = { resultNavigator.navigateBack(SearchSong(songName = query)) },
        onCreateNew = {
            resultNavigator.navigateBack(uiState.value.selectedSong!!)
        },
    )
}
