/*
 * Scroll state for a collapsing toolbar. Scroll deltas move an integer offset that stays between
 * minOffset and maxOffset, and collapseFraction maps that offset onto 0..1. The offset and both
 * bounds live in Compose snapshot state, so readers recompose when they change. The inner
 * ScrollableState does the clamping, and all ScrollableState calls are delegated to it.
 */
package unnamed

import androidx.annotation.FloatRange
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState {

    private val offsetState = mutableStateOf(initial)
    private val maxOffsetState = mutableStateOf(Int.MAX_VALUE)
    private val minOffsetState = mutableStateOf(0)

    private var scrollOffset: Float = 0f

    /**
     * Each delta is clamped to the room left before the bound, and the fractional remainder is
     * carried in scrollOffset. For example, at offset 100 with bounds 0..200, a delta of -30.6 is
     * fully consumed, the offset becomes 70 and -0.6 is kept for the next delta.
     */
    private val scrollableState: ScrollableState = ScrollableState {
        val consume = if (it < 0) {
            val consumed = max((minOffset - offsetValue).toFloat(), it)
            consumed
        } else {
            val consumed = min((maxOffset - offsetValue).toFloat(), it)
            consumed
        }
        val offset = scrollOffset + consume
        val offsetInt = offset.toInt()
        if (abs(offset) > 0) {
            val newValue = offsetValue + offsetInt
            offsetValue = newValue
            scrollOffset = offset - offsetInt
        }
        consume
    }

    suspend fun fling(flingBehavior: FlingBehavior, velocity: Float): Float {
        var result = velocity
        scroll {
            with(flingBehavior) {
                // performFling returns the velocity left over, and fling hands it back to its
                // caller.
                result = performFling(result)
            }
        }
        return result
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) = scrollableState.scroll(scrollPriority, block)

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    var offsetValue: Int
        get() = offsetState.value
        set(value) {
            offsetState.value = value
        }

    var maxOffset : Int
        get() = maxOffsetValue
        set(value) {
            maxOffsetValue = value
            // Lowering the bound below the current offset pulls the offset down with it; minOffset
            // does the same in the upward direction.
            if (value < offsetValue) {
                offsetValue = value
            }
        }

    private var maxOffsetValue: Int
        get() = maxOffsetState.value
        set(max) {
            maxOffsetState.value = max
        }

    var minOffset : Int
        get() = minOffsetValue
        set(value) {
            minOffsetValue = value
            if (offsetValue < value) {
                offsetValue = value
            }
        }

    /**
     * Unlike minOffset, writing this property directly does not clamp offsetValue.
     */
    var minOffsetValue: Int
        get() = minOffsetState.value
        set(min) {
            minOffsetState.value = min
        }

    /**
     * For example, bounds 0..200 with offset 50 give 0.25. Equal bounds give 0, which avoids
     * dividing by zero.
     */
    @get:FloatRange(from = 0.0, to = 1.0)
    val collapseFraction: Float
        get() = if (minOffset != maxOffset) {
            ((this.offsetValue - minOffset) / (maxOffset - minOffset).toFloat()).coerceIn(0f, 1f)
        } else {
            0f
        }
}
