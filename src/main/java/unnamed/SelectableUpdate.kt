/*
 * Lets callers pass selection start and end positions as packed Long values. Each is unpacked into
 * an Offset and passed on to the Selectable's Offset-based updateSelection.
 */
package unnamed

import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

fun Selectable.updateSelection(
        startPosition: Long,
        endPosition: Long,
        lastPosition: Offset,
        isStartHandle: Boolean = true,
        containerLayoutCoordinates: LayoutCoordinates,
        adjustment: SelectionAdjustment,
        previousSelection: Selection? = null
): Pair<Selection?, Boolean> = this.updateSelection(
    unpackOffset(startPosition),
    unpackOffset(endPosition),
    lastPosition,
    isStartHandle,
    containerLayoutCoordinates,
    adjustment,
    previousSelection,
)

/**
 * The high 32 bits are x's raw float bits and the low 32 are y's; x=1f (0x3F800000) with y=0f
 * packs to 0x3F80000000000000.
 */
private fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
