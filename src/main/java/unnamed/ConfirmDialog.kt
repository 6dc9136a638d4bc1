package unnamed

import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

/** A yes/no dialog of the Lists tab; it closes after the confirm action unless that action already left it. */
@Composable
fun ConfirmDialog(
    navController: NavController,
    title: String,
    message: String,
    @StringRes cancelText: Int,
    @StringRes confirmText: Int,
    onConfirmClick: () -> Unit,
) {
    val entry = remember { navController.currentBackStackEntry }
    AlertDialog(
        onDismissRequest = { navController.popBackStack() },
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = {
                onConfirmClick()
                if (navController.currentBackStackEntry == entry) navController.popBackStack()
            }) { Text(stringResource(confirmText)) }
        },
        dismissButton = {
            TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(cancelText)) }
        }
    )
}
