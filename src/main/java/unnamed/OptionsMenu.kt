/*
 * Renders a full-width lavender list with the caller's header as the first lazy item, followed by
 * one clickable row per MenuOption showing an optional icon and a title. showOptions passes each
 * MenuOption's icon, title and onClick straight to showOptionRow. Both composables take their
 * colors from the current ThemeColors.themeLocal value.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
fun showOptions(options: List<MenuOption>, header: @Composable () -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.themeLocal.current.paletteLavender),
        contentPadding = PaddingValues(bottom = 8.dp)
    ) {
        // The header has its own item ahead of the options and is padded on the sides and top but
        // not the bottom, so the first row's own padding sets the gap below it.
        item {
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                header()
            }
        }

        // Adds one row per option in list order; an empty list leaves only the header.
        items(options) { option ->
            showOptionRow(
                icon = option.icon,
                title = option.title,
                onClick = option.onClick
            )
        }
    }
}

@Composable
fun showOptionRow(
    @DrawableRes icon: Int?,
    title: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole padded row reacts to taps, not just its
    // content.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon leaves out the image, and spacedBy then adds no gap before the title.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Text(
            text = title,
            style = TextStyle(
                color = ThemeColors.themeLocal.current.paletteBlue,
                fontSize = 16.sp
            )
        )
    }
}
