/*
 * Renders a vertically scrolling list of tappable option rows below a header supplied by the
 * caller. OptionsList puts the header in one padded first row, then emits one optionRow per Option
 * with that option's icons, name and click action. optionRow draws an optional leading icon, a
 * label that takes the spare width, and an optional trailing icon.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OptionsList(options: List<Option>, header: @Composable () -> Unit) {
    // Padding is bottom-only: 8dp after the last row, and none on the top or sides.
    LazyColumn(Modifier.fillMaxWidth(), contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 8.dp)) {
        // The header is a single item with no key, so it scrolls along with the options above
        // them.
        item(key = null) {
            Row(Modifier.padding(16.dp, 8.dp, 16.dp, 0.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                header()
            }
        }
        // No key is given, so rows are tracked only by their position in the list.
        items(items = options) {
            optionRow(leadingIcon = it.leadingIcon, trailingIcon = it.trailingIcon, label = it.name, onClick = it.onClick)
        }
    }
}

/** An option as the sheets build it: its icon, label and action. */
fun Option(@DrawableRes iconRes: Int? = null, name: String, onClick: () -> Unit) =
    Option().also { it.leadingIcon = iconRes; it.name = name; it.onClick = onClick }

@Composable
fun optionRow(@DrawableRes leadingIcon: Int?, @DrawableRes trailingIcon: Int?, label: String, onClick: () -> Unit) {
    Row(
        Modifier.clickable(onClick = onClick).fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon adds no slot, so the label starts right at the row's 16dp padding instead of
        // after an empty gap.
        if (leadingIcon != null) {
            Image(painterResource(leadingIcon), null, Modifier.size(24.dp))
        }
        // Weight 1f makes the label fill the space between the icons, which pushes the trailing
        // icon to the row's end.
        Text(label, Modifier.weight(1f), style = TextStyle(color = AppColors.primaryText(), fontSize = 16.sp))
        if (trailingIcon != null) {
            Image(painterResource(trailingIcon), null, Modifier.size(24.dp))
        }
    }
}
