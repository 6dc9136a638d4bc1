/*
 * Draws a black tab indicator bar, 3 dp tall with rounded top corners, positioned by
 * pagerTabIndicatorOffset from the pager state and tab positions.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PagerTabIndicator(pagerState: LazyListState2, tabPositions: List<TabPosition>) {
    // to change the tab indicator in differing shape change the named argument "shape"
    val shape = RoundedCornerShape(
        topStart = 3.dp,
        topEnd = 3.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    // The Surface has no content; its black fill, clipped to the shape, is the whole visible bar.
    Surface(
        modifier = Modifier
            .pagerTabIndicatorOffset(pagerState, tabPositions)
            .fillMaxWidth()
            .height(3.dp),
        shape = shape,
        color = Color.Black
    ) {}
}
