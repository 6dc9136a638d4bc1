/*
 * Shows a rename dialog for one list. It feeds the shared name form from the view model's state
 * and sends model events to a collector that handles navigation and toasts.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.dialog.RenameListViewModel

@Composable
fun RenameListDialog(
    model: RenameListViewModel = hiltViewModel(),
    navController: NavController,
    listName: String,
    listId: Long,
    onFinish: () -> Unit
) {
    val state = model.listState.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so collection starts once when the dialog enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(key1 = Unit) {
        model.eventFlow
            .collect(RenameEventCollector(navController, onFinish, context))
    }

    val data = state.value
    // The action button and the rename listener both rename this listId; the current list name is
    // used only as the placeholder.
    NameList(
        navController = navController,
        titleRes = R.string.my_lists_song_list_rename_title,
        placeHolder = listName,
        name = data.name,
        isNameValid = model.isNameValid(),
        onNameChanged = model::setListName,
        actionBtnStringRes = R.string.dialog_rename_bt,
        onActionBtnClick = { model.renameList(listId) },
        onRenameListener = { model.renameList(listId) },
    )
}
