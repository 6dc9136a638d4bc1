/*
 * Splits each vertical pre-scroll delta between a collapsing toolbar and a separate bar offset
 * kept in offsetY, and reports the combined amount as consumed. Every delta also feeds a velocity
 * tracker, which onPreFling reads to hand positive fling velocity to the toolbar.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ToolbarNestedScrollConnection(
    private val offsetY: MutableState<Int>,
    private val toolbarState: CollapsingToolbarState,
    private val flingBehavior: FlingBehavior
) : NestedScrollConnection{

    private val offsetTracker = OffsetDragState(offsetY)

    private val velocityTracker = VelocityTracker(VelocityCalculator())

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y

        velocityTracker.addDelta(delta)

        val toolbarHeight = toolbarState.getOffsetValue().toFloat()
        val barOffset = offsetY.value.toFloat()

        val removedFromToolbar: Float
        val consumed = if (delta < 0f) {
            removedFromToolbar = toolbarState.dispatchRawDelta(delta)

            // The toolbar takes its share first. The rest is floored so that barOffset plus it
            // stays at or above -toolbarHeight. Example: height 100, barOffset -20, delta -150,
            // toolbar takes -30, so the rest of -120 is floored to -80 and -110 is consumed.
            val toolbarRemainingDelta = (delta - removedFromToolbar).coerceAtLeast(-toolbarHeight - barOffset)

            offsetTracker.dragBy(toolbarRemainingDelta)

            removedFromToolbar + toolbarRemainingDelta
        } else {
            // Positive deltas first return the bar toward zero. Example: barOffset -20, delta 50
            // gives 20 to the bar and 30 to the toolbar.
            removedFromToolbar = delta.coerceAtMost(-barOffset)

            offsetTracker.dragBy(removedFromToolbar)

            removedFromToolbar + toolbarState.dispatchRawDelta(delta - removedFromToolbar)
        }

        return Offset(0f, consumed)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        var velocity = velocityTracker.calculateVelocity()

        if (velocity > 0f){
            velocity = toolbarState.fling(flingBehavior, velocity)
        }

        // Reports available.y minus the tracked velocity, or minus the toolbar fling's leftover
        // when that velocity was positive.
        return Velocity(0f, available.y - velocity)
    }

}
