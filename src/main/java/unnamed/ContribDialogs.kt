package unnamed

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.fennenex.cifraclub.R

/**
 * The contribution graph's dialogs. A fatal error closes the screen it came from; opened from a
 * link (nothing left behind it) it closes the contribution screens.
 */
@Composable
fun fatalErrorDialog(navHostController: NavController, isFromAppIndexing: Boolean, titleMessage: Int?, errorMessage: String) {
    // A dialog destination's context wraps the activity's.
    val activity = findActivity(LocalContext.current)
    val close = { if (isFromAppIndexing || !navHostController.popBackStack()) activity?.finish() }
    AlertDialog(
        onDismissRequest = close,
        title = { Text(stringResource(titleMessage ?: R.string.fatal_error_dialog_title)) },
        text = { Text(errorMessage) },
        confirmButton = { TextButton(onClick = close) { Text(stringResource(R.string.fatal_error_dialog_button)) } },
    )
}

@Composable
fun ExistingContributionDialog(navController: NavController, title: String?, message: String?) {
    val close = { navController.popBackStack(); Unit }
    AlertDialog(
        onDismissRequest = close,
        title = { Text(title.orEmpty()) },
        text = { Text(message.orEmpty()) },
        confirmButton = { TextButton(onClick = close) { Text(stringResource(R.string.fatal_error_dialog_button)) } },
    )
}

/** Asks before dropping what was written: confirm closes the dialog and runs [onConfirm]. */
@Composable
fun DiscardChangeDialog(navigator: NavController, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = { navigator.popBackStack() },
        text = { Text(stringResource(R.string.discard_change_dialog_message)) },
        confirmButton = { TextButton(onClick = { navigator.popBackStack(); onConfirm() }) { Text(stringResource(R.string.discard_change_dialog_confirm)) } },
        dismissButton = { TextButton(onClick = { navigator.popBackStack() }) { Text(stringResource(R.string.discard_change_dialog_cancel)) } },
    )
}
