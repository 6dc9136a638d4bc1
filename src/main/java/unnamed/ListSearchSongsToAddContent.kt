package unnamed

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddViewModel

/**
 * The add-songs search: the query field, the history or the songs found, each marked with its
 * state in the list, and the button that saves the picked songs. A pick past a reached limit opens
 * the limit dialog instead.
 */
@Composable
internal fun ListSearchSongsToAddContent(
    viewModel: ListSearchSongsToAddViewModel,
    onBack: () -> Unit,
    onChangeLimitState: (LimitState) -> Unit,
    navController: NavController,
    onSearchPress: () -> Unit,
) {
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ListSearchEvent.ShowLimit -> onChangeLimitState(event.state)
                is ListSearchEvent.ShowError -> Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            TextField(
                value = state.query,
                onValueChange = { onSearchPress(); viewModel.searchQuery(it) },
                placeholder = { Text(stringResource(R.string.search_song_screen_search_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (state.loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (state.noResult) Text(stringResource(R.string.search_no_results), Modifier.padding(16.dp))
        if (state.isHistory && state.resultCifraList.isNotEmpty()) {
            TextButton(onClick = { viewModel.clearHistory() }) { Text(stringResource(R.string.search_clear_history)) }
        }
        LazyColumn(Modifier.weight(1f)) {
            items(state.resultCifraList) { item ->
                val status = viewModel.getCifraStatus(item)
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = status != SearchItemStatus.IN_LIST) {
                            if (status == SearchItemStatus.ADDED && state.limitState == LimitState.REACHED) {
                                navController.navigate("LimitReachedDialog/tabs/${viewModel.isPro()}")
                            } else {
                                viewModel.addOrRemoveCifra(item)
                            }
                        }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(item.txt)
                        Text(item.artist, color = AppColors.secondaryText())
                    }
                    Text(
                        when (status) {
                            SearchItemStatus.ADDED -> "+"
                            SearchItemStatus.REMOVED -> "✓"
                            SearchItemStatus.IN_LIST -> stringResource(R.string.my_lists_in_list)
                        }
                    )
                }
            }
        }
        if (state.totalAdded > 0) {
            Button(
                onClick = { navController.navigate(ListSearchSongsToAddRoutes.ProgressDialogRoute.route) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(stringResource(R.string.my_lists_save_songs, state.totalAdded, state.listSizeCount, state.listSizeLimit)) }
        }
    }
}

/** Logs this screen's view under the given name. */
fun android.app.Activity.trackScreen(screenName: String) = Analytics.trackScreen(this, screenName)
