/*
 * Shows a name-entry dialog for creating a song list and reacts to one-off events from its view
 * model. Typing updates the view model's name, and both the action button and the rename callback
 * ask it to create the list with the optional song context passed in. A success event shows a
 * toast, closes the dialog and logs analytics. A message event may close the dialog. Limit events
 * are forwarded to the caller's toast callbacks only when the dialog was opened from an artist.
 */
package unnamed

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.presentation.dialog.NewListViewModel

@Composable
fun NewListDialog(
    model: NewListViewModel = hiltViewModel(),
    navController: NavController,
    name: String? = null,
    artist: String? = null,
    instrument: TextInstrument? = null,
    showLimitWarningToast: (ListLimitType, Boolean) -> Unit,
    showLimitInstantReachedToast: (ListLimitType, Boolean) -> Unit,
    onListCreated: ((SongListApiV2Entity) -> Unit)? = null,
    fromArtist: Boolean
) {
    val state by model.listState.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so collection starts once and is not restarted on recomposition; it stops
    // when the dialog leaves composition.
    LaunchedEffect(Unit) {
        model.eventFlow.collect { event ->
            when (event) {
                is LimitDialogState.ShowText -> {
                    // The text is optional; when it is null, navigation and analytics still run.
                    event.uiText?.let { message ->
                        Toast.makeText(
                            context, message.asString(context), Toast.LENGTH_LONG
                        ).show()
                    }
                    navController.popBackStack()
                    if (fromArtist) {
                        Analytics.logListsCreated("artist")
                    } else {
                        Analytics.logListsCreated("my_lists")
                        // Reading state here goes through the delegate, so the name and id are the
                        // view model's latest values when the event arrives.
                        val newList = SongListApiV2Entity().apply {
                            this.name = state.name
                            this.id = state.id
                        }
                        onListCreated?.invoke(newList)
                    }
                }
                is LimitDialogState.ShowMessage -> {
                    Toast.makeText(
                        context, event.uiText.asString(context), Toast.LENGTH_LONG
                    ).show()
                    // Only some messages close the dialog; the others leave it open.
                    if (event.shouldPop) {
                        navController.popBackStack()
                    }
                }
                is LimitDialogState.LimitReached -> {
                    // When the dialog was not opened from an artist, limit events are dropped here
                    // with no feedback.
                    if (fromArtist) {
                        showLimitInstantReachedToast(event.limitType, event.isPro)
                    }
                }
                is LimitDialogState.LimitWarning -> {
                    if (fromArtist) {
                        showLimitWarningToast(event.limitType, event.isPro)
                    }
                }
            }
        }
    }

    // The button and the rename callback make the same createList call, so either path produces
    // the events handled above.
    NameList(
        navController = navController,
        titleRes = R.string.create_new_list,
        placeHolder = stringResource(R.string.give_a_name_to_your_list),
        name = state.name,
        isNameValid = model.isNameValid(),
        onNameChanged = model::setListName,
        actionBtnStringRes = R.string.dialog_create_bt,
        onActionBtnClick = {
            model.createList(name, artist, instrument)
        },
        onRenameListener = {
            model.createList(name, artist, instrument)
        }
    )
}
