package unnamed

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.fennenex.cifraclub.R

/** Tells the user how to get help when the lists do not sync. */
@Composable
fun SupportDialog(navController: NavController) {
    AlertDialog(
        onDismissRequest = { navController.popBackStack() },
        title = { Text(stringResource(R.string.my_lists_support_title)) },
        text = { Text(stringResource(R.string.my_lists_support_text)) },
        confirmButton = {
            TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.understood)) }
        }
    )
}
