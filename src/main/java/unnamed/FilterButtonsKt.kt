/*
 * Draws a pill-shaped outlined button for one FilterOption and reports that option back through
 * the callback when tapped. The button shows the option's string resource as its text. Its colors
 * come from filterButtonColors, so callers pass only whether the chip is selected.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FilterChip(
    filter: FilterOption,
    selected: Boolean,
    onFilterSelected: (FilterOption) -> Unit,
) {
    // The click passes back the same filter the chip shows, so one callback can serve a whole row
    // of chips.
    OutlinedButton(
        onClick = { onFilterSelected(filter) },
        modifier = Modifier
            .padding(PaddingValues(horizontal = 4.dp, vertical = 0.dp)),
        shape = RoundedCornerShape(50),
        border = ButtonDefaults.outlinedBorder,
        colors = filterButtonColors(selected),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
    ) {
        Text(
            text = stringResource(id = filter.textResId),
            letterSpacing = 0.5.sp,
        )
    }
}

@Composable
fun filterButtonColors(selected: Boolean): ButtonColors {
    // Selection swaps the two colors: selected means the selected-chip background with white text,
    // and unselected means a white background with the unselected content color.
    return if (selected) {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = AppColors.selectedChipBackground(),
            contentColor = Color.White,
        )
    } else {
        ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.White,
            contentColor = AppColors.unselectedChipContent(),
        )
    }
}
