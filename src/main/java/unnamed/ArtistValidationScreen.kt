/*
 * Shows the artist results found for the typed query, lets the user pick one, and returns a
 * SearchArtist to the previous destination through the result navigator. The incoming list is
 * handed to the view model, and the screen recomposes from the view model's state, so selection
 * goes through the view model.
 */
package unnamed

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.presentation.screens.contrib.validation.ValidationViewModel

@Composable
fun ArtistValidationScreen(
    navigator: DestinationsNavigator,
    query: String,
    artistList: ArrayList<SearchArtist>,
    viewModel: ValidationViewModel = hiltViewModel(),
    resultNavigator: ResultBackNavigator<SearchArtist>
) {
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so the screen view is logged and the list is given to the view model only on
    // first composition, not on each recomposition.
    LaunchedEffect(Unit) {
        Analytics.logScreenView(context, "contrib/search_screen/artist/artist_validation_screen")
        viewModel.setArtists(artistList)
    }

    SearchResultsScreen(
        query = query,
        onBack = { navigator.popBackStack() },
        selectedItem = state.value.selectedArtist,
        artistList = state.value.artists,
        onSelect = { i -> viewModel.selectArtist(i) },
        isArtist = true,
        onReplace = {
            resultNavigator.navigateBack(SearchArtist(name = query))
        },
        onCreateNew = { resultNavigator.navigateBack(state.value.selectedArtist!!) }
    )
}
