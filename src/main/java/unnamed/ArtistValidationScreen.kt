package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.presentation.screens.contrib.validation.ValidationViewModel

/**
 * Receives the artist candidates up front; picking one, or the option for an artist not yet
 * registered, hands the result back through resultNavigator.
 */
@Composable
fun ArtistValidationScreen(
    navigator: Navigator2,
    query: String,
    artistList: ArrayList<SearchArtist>,
    viewModel: ValidationViewModel = hiltViewModel(),
    resultNavigator: ResultCallback<SearchArtist>
) {
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so tracking and seeding the list run once on entry, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Analytics.trackScreen(context, "contrib/search_screen/artist/artist_validation_screen")
        viewModel.setArtists(artistList)
    }

    // The done action assumes an artist is selected, because a null selection throws. The
    // unregistered option returns an artist holding only the typed query as name.
    SearchResultsScreen(
        searchQuery = query,
        goBack = { navigator.popBackStack() },
        selectedArtist = state.value.selectedArtist,
        artistSearchResults = state.value.artists,
        onArtistSelected = { i -> viewModel.selectedArtist(i) },
        showArtistNotRegisteredButton = true,
        artistNotRegisteredHandler = {
            resultNavigator.onResult(SearchArtist(name = query))
        },
        doneHandler = { resultNavigator.onResult(state.value.selectedArtist!!) }
    )
}
