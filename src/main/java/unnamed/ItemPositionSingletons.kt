package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * Each lambda returns the start offset at which to place the item. For centering, a viewport from
 * 0 to 1000 and an item of size 200 give (1000 - 200) / 2 + 0 = 400. An item larger than the
 * viewport starts before viewportStartOffset.
 */
object ItemPositions {
    /**
     * A singleton lambda which places the item at the start of the viewport.
     */
    val startPositionLambda: (LazyListLayoutInfo, LazyListItemInfo) -> Int = { layout, _ ->
        layout.viewportStartOffset
    }

    /**
     * A singleton lambda which places the item at the center of the viewport.
     */
    val centerPositionLambda: (LazyListLayoutInfo, LazyListItemInfo) -> Int =
        { layout, item ->
            val viewport = layout.viewportEndOffset - layout.viewportStartOffset
            (viewport - item.size) / 2 + layout.viewportStartOffset
        }

    /**
     * A singleton lambda which places the item at the end of the viewport.
     */
    private val endPositionLambda: (LazyListLayoutInfo, LazyListItemInfo) -> Int =
        { layout, item ->
            layout.viewportEndOffset - item.size
        }
}
