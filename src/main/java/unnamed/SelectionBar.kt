/*
 * Draws a fixed-height bar that reports how many items are selected and offers two actions,
 * clearing and syncing, both handled by the caller through callbacks. A thin divider sits on top,
 * with a row below it holding a close button, the count label and a save button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun SelectedItemsBar(count: Int, onClearList: () -> Unit, onSyncList: () -> Unit) {
    Column(
        Modifier
            .height(48.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is the first child of a top-aligned column, so it marks the bar's upper
        // edge, and the row gets the rest of the 48dp height.
        Divider(modifier = Modifier.fillMaxWidth(), color = AppColors.dividerColor())

        Row(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onClearList,
                modifier = Modifier.padding(start = 4.dp),
                content = ButtonComposables.getCloseIcon()
            )

            // The context is read during composition so the label can reach string resources.
            val context = LocalContext.current

            // The count is passed twice: once to pick the plural form and once to fill its format
            // argument, so a count of 1 gets the singular wording. weight(1f) gives the label all
            // width the two buttons leave free.
            Text(
                text = context.resources.getQuantityString(R.plurals.my_lists_selected_items, count, count),
                modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                style = TextStyle(
                    color = AppColors.textColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // The button fills the row's height with no vertical padding, so it spans the whole
            // bar.
            TextButton(
                onClick = onSyncList,
                modifier = Modifier.fillMaxHeight(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                content = ButtonComposables.getSaveButton()
            )
        }
    }
}
