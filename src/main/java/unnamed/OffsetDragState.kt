package unnamed

import androidx.compose.runtime.MutableState

internal class OffsetDragState(private val offsetY: MutableState<Int>) {
    private var fractionalOffset = 0f

    /**
     * Example: leftover 0.3 plus delta 1.9 gives 2.2, moving offsetY by 2 and keeping 0.2.
     */
    fun dragBy(delta: Float) {
        // We keep track of the fractional pixel in offset to avoid losing precision.
        // So we add the fractional part of delta to a value we remember and
        // extract it back when we add it to the offset.
        val newOffset = fractionalOffset + delta
        // toInt truncates toward zero, so -1.5 moves by -1 and keeps -0.5.
        val scaledDelta = newOffset.toInt()
        fractionalOffset = newOffset - scaledDelta

        offsetY.value = offsetY.value + scaledDelta
    }
}
