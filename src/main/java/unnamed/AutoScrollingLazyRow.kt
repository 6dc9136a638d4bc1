/*
 * Shows a horizontal row that looks endless by mapping Int.MAX_VALUE item slots onto the given
 * list modulo its size. It also starts a coroutine that moves the row forward by a fixed pixel
 * step at a fixed interval.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun <T> AutoScrollingLazyRow(
    list: List<T>,
    modifier: Modifier = Modifier,
    scrollDx: Float = 1f,
    delayBetweenScrollMs: Long = 20,
    afterItem: @Composable () -> Unit = {},
    itemContent: @Composable (T) -> Unit
) {
    val state = rememberLazyListState()
    LazyRow(modifier = modifier, state = state) {
        items(Int.MAX_VALUE) {
            itemContent(list[it % list.size])
            afterItem()
        }
    }
    // Keyed on Unit, so the loop starts once; later changes to scrollDx or delayBetweenScrollMs
    // are ignored.
    LaunchedEffect(Unit) {
        state.autoScroll(scrollDx, delayBetweenScrollMs)
    }
}

suspend fun LazyListState.autoScroll(scrollDx: Float, delayBetweenScrollMs: Long) {
    while (true) {
        // PreventUserInput priority lets each step take over from a user drag in progress instead
        // of being cancelled by it.
        scroll(MutatePriority.PreventUserInput) { scrollBy(scrollDx) }
        delay(delayBetweenScrollMs)
    }
}
