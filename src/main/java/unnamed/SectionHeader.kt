/*
 * Draws a section header row of fixed height. The resolved title sits vertically centered at the
 * start, with a thin divider along the bottom edge.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Displays a section header with the given string resource as title
 */
@Composable
fun SectionHeader(
    @StringRes titleRes: Int
) {
    // Both this 10dp padding and the text's own 10dp padding apply, so the title starts 20dp from
    // the row's edge.
    Box(
        modifier = Modifier
            .height(48.dp)
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Kept to one line, so a long title ends in an ellipsis instead of growing past the 48dp
        // row.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(horizontal = 10.dp),
            style = TextStyle(
                color = AppColors.titleColor(),
                fontSize = 18.sp
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Box stacks its children, so bottom alignment places the divider on the row's lower edge
        // rather than over the text.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .align(Alignment.BottomStart),
        )
    }
}
