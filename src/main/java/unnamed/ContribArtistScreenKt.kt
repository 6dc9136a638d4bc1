/*
 * Lets the user search for an artist by name and returns the chosen artist to the previous screen
 * as a navigation result. The first overload reads the view model's state, wires its callbacks and
 * reacts to search events, while the second only draws the search bar, the result list and a
 * trailing row for a new artist. Tapping a listed artist returns it at once. Tapping the trailing
 * row asks the view model to look the query up, and the outcome arrives on searchStates, which
 * either opens the validation destination with the matches or returns a new artist built from the
 * query.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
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
import com.fennenex.cifraclub.presentation.screens.contrib.artist.ContribArtistViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

@Composable
fun ContribArtistScreen(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<SearchArtist>,
    resultRecipient: ResultRecipient<ArtistValidationDestination, SearchArtist>,
    model: ContribArtistViewModel = hiltViewModel(),
    onKeyboardOpenResize: (Boolean) -> Unit
) {
    // Callbacks and the effect below read uiState.value when they run, so each uses the latest
    // query rather than the one current at composition.
    val uiState = model.uiState.collectAsState()
    val context = LocalContext.current

    // Only a returned value is forwarded; a cancelled validation is dropped without navigating.
    resultRecipient.onNavResult { result ->
        if (result !is NavResult.Canceled) {
            // Forwarding the value hands the artist picked during validation on to this screen's
            // own caller.
            if (result is NavResult.Value) resultNavigator.navigateBack(result.value)
        }
    }

    // Keyed on the callback, so if a different callback is passed, the old one receives false
    // before the new one receives true; leaving the screen always ends with false.
    DisposableEffect(onKeyboardOpenResize) {
        onKeyboardOpenResize(true)
        onDispose {
            onKeyboardOpenResize(false)
        }
    }
    // Keyed on Unit, so it starts once per entry into composition and collects searchStates until
    // the screen leaves; states other than ArtistsLoaded are ignored here.
    LaunchedEffect(Unit) {
        Analytics.logScreenView(context, "contrib/search_screen/artist")
        model.searchStates.collect { state ->
            if (state is SearchState.ArtistsLoaded) {
                // Without matching artists the typed query is returned as a new artist
                if (state.artists.isNotEmpty()) {
                    // The matches are copied into an ArrayList and put in the route along with the
                    // current query, so for the query "abc" with two matches, both go to
                    // validation.
                    navigator.navigate(
                        ArtistValidationDestination.createRoute(uiState.value.query, ArrayList(state.artists))
                    )
                } else {
                    // For the query "Foo" with no matches, the result is a SearchArtist whose name
                    // is "Foo" and whose other fields keep their defaults.
                    resultNavigator.navigateBack(SearchArtist(name = uiState.value.query))
                }
            }
        }
    }

    // Clearing is done by searching for the empty string, so the view model handles it like any
    // other input.
    ContribArtistScreen(
        onBackButtonClick = { navigator.popBackStack() },
        query = uiState.value.query,
        onClearSearch = { model.onSearch("") },
        onValueChanged = { model.onSearch(it) },
        artists = uiState.value.artists,
        onSearchResultItemClick = { artist -> resultNavigator.navigateBack(artist) },
        onCreateNew = { model.getArtist(uiState.value.query) },
        isLoadingList = uiState.value.isLoadingList,
        isLoadingValidation = uiState.value.isLoadingValidation
    )
}

/**
 * Keeps no state besides the focus requester; everything shown and every action comes from the
 * parameters.
 */
@Composable
fun ContribArtistScreen(
    onBackButtonClick: () -> Unit,
    query: String,
    onClearSearch: () -> Unit,
    onValueChanged: (String) -> Unit,
    artists: List<SearchArtist>,
    onSearchResultItemClick: (SearchArtist) -> Unit,
    onCreateNew: () -> Unit,
    isLoadingList: Boolean,
    isLoadingValidation: Boolean
) {
    val focusRequester = remember { FocusRequester() }

    // Runs once after the first composition, when the focusRequester modifier is already attached
    // to the TextField, so the field is focused as the screen opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The Box and the Column are both placed in the Scaffold content and overlap; the 90 dp top
    // padding puts the spinner below the 56 dp bar, 1 dp divider and 16 dp spacer, which together
    // take 73 dp.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 90.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (isLoadingList) {
                // Arrangement.End with 16 dp end padding keeps the indicator at the right, clear
                // of the screen edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingIndicator(
                        progress = 1f,
                        color = AppColors.progressIndicator(),
                        size = 18.dp,
                        strokeWidth = 3.dp
                    )
                }
            }
        }
        // Only the Scaffold's bottom padding is applied, so the search bar starts at the top edge.
        Column(
            modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(
                    onClick = onBackButtonClick,
                    content = SearchBarIcons.backIconLambda
                )
                // The field shows only the query passed in, so typed text appears once the caller
                // feeds the new value back after onValueChanged.
                TextField(
                    value = query,
                    onValueChange = onValueChanged,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .weight(1f),
                    textStyle = TextStyle(
                        color = AppColors.primaryText(),
                        fontSize = 16.sp
                    ),
                    placeholder = SearchBarIcons.searchHintLambda,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search,
                        keyboardType = KeyboardType.Password
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = AppColors.primaryText(),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // The clear button appears for any non-empty text, including spaces only.
                if (query.isNotEmpty()) {
                    IconButton(
                        onClick = onClearSearch,
                        content = SearchBarIcons.clearIconLambda
                    )
                }
            }
            Divider(
                modifier = Modifier,
                color = AppColors.divider(),
                thickness = 1.dp
            )
            Spacer(Modifier.height(16.dp))
            LazyColumn {
                // A null artist name is shown as an empty row that can still be tapped and
                // returned.
                items(artists) { artist ->
                    SongRow.Item(
                        searchInput = query,
                        text = artist.name.orEmpty(),
                        modifier = Modifier.clickable { onSearchResultItemClick(artist) }
                    )
                }
                // Needs a non-blank query, unlike the clear button: for "  " the clear button is
                // shown but this row is not.
                if (query.isBlank().not()) {
                    item {
                        // isLoadingValidation reaches only this row, not the artist rows above it.
                        ArtistRow.Item(
                            searchInput = query,
                            text = stringResource(id = R.string.contrib_artist_screen_item_trailing),
                            isLoading = isLoadingValidation,
                            modifier = Modifier.clickable { onCreateNew() }
                        )
                    }
                }
            }
        }
    }
}
