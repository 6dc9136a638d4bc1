package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController
import com.fennenex.cifraclub.R

/** The dialog that names a list: a text field, cancel, and the action, enabled while the name is valid. */
@Composable
fun NameList(
    navController: NavController,
    @StringRes titleRes: Int,
    placeHolder: String,
    name: String,
    isNameValid: Boolean,
    onNameChanged: (String) -> Unit,
    @StringRes actionBtnStringRes: Int,
    onActionBtnClick: () -> Unit,
    onRenameListener: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = { navController.popBackStack() },
        title = { Text(stringResource(titleRes)) },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = onNameChanged,
                placeholder = { Text(placeHolder) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (isNameValid) onRenameListener() })
            )
        },
        confirmButton = {
            TextButton(onClick = onActionBtnClick, enabled = isNameValid) { Text(stringResource(actionBtnStringRes)) }
        },
        dismissButton = {
            TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.dialog_cancel_bt)) }
        }
    )
}
