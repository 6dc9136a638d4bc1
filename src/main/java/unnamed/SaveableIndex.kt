/*
 * Remembers a LazyListState2 through its Saver; index only seeds the first creation and is ignored
 * once saved state exists.
 */
package unnamed

import androidx.annotation.IntRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberSaveableIndex(
    @IntRange(from = 0)
    index: Int = 0
): LazyListState2 {
    return rememberSaveable(saver = LazyListState2.Saver) {
        LazyListState2(
            firstVisibleItemIndex = index
        )
    }
}
