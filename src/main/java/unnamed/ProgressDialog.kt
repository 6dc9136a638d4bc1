/*
 * Shows a Compose dialog that the user cannot dismiss, reporting how many songs have been saved
 * out of a total as a bar, a percentage and a count. The stateless ProgressDialog draws only from
 * plain values. The overload that takes a ListSearchSongsToAddViewModel feeds it from the view
 * model's UI state and supplies the dismiss action. When progress reaches total, the dialog shows
 * result toasts through showSavedItemsToasts and then calls onDismiss, once per dialog instance.
 */
package unnamed

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddViewModel

/**
 * Stateless form: callers own progress and total and decide what dismissal does, while errorCount
 * and lastSongWithError are only used for the final toasts.
 */
@Composable
fun ProgressDialog(
    progress: Int,
    total: Int,
    onDismiss: () -> Unit,
    lastSongWithError: String?,
    errorCount: Int
) {

    // Blocking dialog: a dismiss request from outside is ignored.
    Dialog(
        onDismissRequest = {},
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(id = R.string.my_lists_blocking_dialog_title),
                    style = TextStyle(
                        color = AppColors.primaryText(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily.fontFamily
                    )
                )
                Divider(modifier = Modifier.fillMaxWidth(), color = AppColors.divider(), thickness = 5.dp)
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 20.dp),
                    text = stringResource(id = R.string.my_lists_blocking_dialog_message),
                    style = TextStyle(
                        color = AppColors.secondaryText(), fontSize = 14.sp
                    )
                )
                // Fraction for the bar and the percent text. For example, progress 3 and total 4
                // give 0.75, shown as 75% and 3/4. With total 0 and progress 0 the fraction is
                // NaN, which toInt turns into 0%.
                val progressValue = progress / total.toFloat()
                LinearProgressIndicator(
                    progress = progressValue,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(4.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp)),
                    backgroundColor = AppColors.divider(),
                    color = AppColors.progressBar()
                )
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    // toInt truncates, so 2 of 3 (66.66…) shows as 66%.
                    Text(
                        text = "${(progressValue * 100).toInt()}%",
                        style = TextStyle(
                            color = AppColors.primaryText(), fontSize = 16.sp
                        )
                    )

                    Text(
                        text = "$progress/$total",
                        style = TextStyle(
                            color = AppColors.primaryText(), fontSize = 16.sp
                        )
                    )

                }
                // Remembered flag so the completion branch below fires once per dialog instance,
                // even though later recompositions still see progress equal to total.
                val completionHandled = remember { mutableStateOf(false) }
                if (progress == total && !completionHandled.value) {
                    completionHandled.value = true
                    // Runs during composition: the toasts use a saved count equal to progress, and
                    // onDismiss follows them. With total 0 this happens on the very first
                    // composition.
                    showSavedItemsToasts(errorCount, lastSongWithError, progress)
                    onDismiss()

                }
            }

        }

    }

}

/**
 * View-model form: collects uiStateFlow so each state change recomposes the stateless dialog, with
 * count as progress and totalAdded as total.
 */
@Composable
fun ProgressDialog(
    navController: NavController,
    viewModel: ListSearchSongsToAddViewModel
) {
    // Keyed on Unit, so syncTabCount runs once when the dialog enters composition rather than on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.syncTabCount()
    }
    val state = viewModel.uiStateFlow.collectAsState()
    // Dismissal refreshes the view model's result flags before popping this destination off the
    // back stack.
    ProgressDialog(
        progress = state.value.count,
        total = state.value.totalAdded,
        onDismiss = {
            viewModel.refreshResultFlags()
            navController.popBackStack()
        },
        lastSongWithError = state.value.lastSongWithError,
        errorCount = state.value.errorCount
    )
}

/**
 * Composable only so it can read LocalContext. It shows a long toast with the pluralised saved
 * count and, if any items failed, a second toast for the errors.
 */
@Composable
fun showSavedItemsToasts(errorCount: Int, lastSongWithError: String?, savedCount: Int) {
    val localContext = LocalContext.current
    val savedToast = Toast.makeText(
        localContext,
        localContext.resources.getQuantityString(
            R.plurals.my_lists_saved_items, savedCount, savedCount
        ),
        Toast.LENGTH_LONG
    )
    // Both toasts sit centred horizontally with a y offset of -100 pixels.
    savedToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, -100)
    savedToast.show()

    if (errorCount > 0) {
        // For exactly one error, the plural text receives the failed song's name as its format
        // argument; otherwise it receives the error count, so 3 errors pass 3.
        val errorToast = Toast.makeText(
            localContext,
            localContext.resources.getQuantityString(
                R.plurals.my_lists_error_saved_items,
                errorCount,
                if (errorCount == 1) lastSongWithError else errorCount
            ),
            Toast.LENGTH_LONG
        )
        errorToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, -100)
        errorToast.show()
    }
}
