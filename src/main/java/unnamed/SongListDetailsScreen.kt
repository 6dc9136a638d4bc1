package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.mylists.ListOverflowViewModel

/**
 * The options of one of the user's lists: rename, privacy, clear and delete, each opening its own
 * dialog or sheet. The list's privacy is looked up when the sheet opens.
 */
@Composable
fun SongListDetailsScreen(
    navController: NavController,
    listId: Long,
    listCifraClubId: Long?,
    listName: String,
    model: ListOverflowViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()
    LaunchedEffect(listId) { model.onOptionsClick(listId) }
    // A chosen option closes the sheet, so the list shows again once its dialog is done.
    val go = { route: String -> navController.popBackStack(); navController.navigate(route) }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(listName, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp))
        Option(R.string.my_lists_option_rename) { go(MyListsRoute.Rename.createRoute(listId, listName)) }
        Option(R.string.my_lists_option_privacy) { go(MyListsRoute.Visibility.createRoute(listId, state.isPublicList)) }
        Option(R.string.my_lists_option_clear) { go(MyListsRoute.Clear.createRoute(listId, listName)) }
        Option(R.string.my_lists_option_delete) { go(MyListsRoute.Delete.createRoute(listId, listName)) }
    }
}

@Composable
private fun Option(label: Int, onClick: () -> Unit) {
    Text(stringResource(label), modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp))
}
