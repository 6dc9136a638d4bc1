/*
 * Shows a horizontally scrolling row with one filter chip per list entry. A tap is reported
 * through the caller's callback, and the caller keeps the selection state.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun FilterChipsRow(filterList: List<TextInstrument>, selectedFilter: TextInstrument, onFilterSelect: (TextInstrument) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 8.dp),
    ) {
        items(count = filterList.size) { index ->
            val filter = filterList[index]
            FilterChip(
                textInstrument = filter,
                isSelected = selectedFilter == filter,
                onClick = { onFilterSelect(it) },
            )
        }
    }
}
