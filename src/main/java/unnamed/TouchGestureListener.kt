/*
 * Sorts single-finger touches on a view into idle, vertical, horizontal or click gestures and
 * passes each event to a callback. onDown records the down point, fixes the direction once
 * movement passes touchSlop, and on release marks a click when the base listener's state is click
 * or long click. State is kept between calls in downX, downY and gestureState. Each event is
 * copied with its y shifted by the container's y before the callback gets it.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.hypot

class TouchGestureListener(
    private val touchListener: TouchGestureCallback,
    private val containerView: View
) : LongPressClickListener() {

    enum class GestureState {
        IDLE,
        VERTICAL,
        HORIZONTAL,
        CLICK
    }

    private var downX = 0f
    private var downY = 0f
    /**
     * Reset to IDLE on each down. A direction, once set, holds until the next down or up.
     */
    private var gestureState = GestureState.IDLE

    override fun onDown(view: View, event: MotionEvent) {
        // ignore not single touches
        if (event.pointerCount != 1) {
            // Events with more than one pointer return here, so the callback never sees them.
            return
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                gestureState = GestureState.IDLE
            }
            MotionEvent.ACTION_UP -> {
                // check for click gesture
                gestureState = if (state == LongPressClickListener.TouchState.CLICK || state == LongPressClickListener.TouchState.LONG_CLICK) {
                    GestureState.CLICK
                } else {
                    GestureState.IDLE
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.rawX
                val moveY = event.rawY

                // Example: down at (100,100), move to (130,110). The deltas are 30 and 10 and the
                // distance is about 31.6. If that is above touchSlop, HORIZONTAL is chosen.
                val deltaX = abs(moveX - downX)
                val deltaY = abs(moveY - downY)

                val moveDistance = hypot(deltaX, deltaY).toFloat()
                // Only the first move past slop picks the direction. Later moves keep it.
                if (gestureState == GestureState.IDLE && moveDistance > touchSlop) {
                    gestureState =
                        if (deltaX > deltaY) GestureState.HORIZONTAL else GestureState.VERTICAL
                }
            }
            else -> {
                // ignore anything else
            }
        }

        // pass the event on with its y moved by the container's offset
        val relocatedEvent = MotionEvent.obtain(
            event.downTime,
            event.eventTime,
            event.action,
            event.x,
            event.y + containerView.y,
            event.metaState
        )
        // The current gestureState is sent with every single-pointer action, including those
        // ignored above.
        touchListener.onGestureDetected(relocatedEvent, gestureState)
    }

    /**
     * A click released outside the touch slop is dropped, so only clicks that stayed in place
     * reach performClick.
     */
    override fun onClick(view: View, isOutsideSlop: Boolean) {
        if (isOutsideSlop) {
            return
        }

        view.performClick()
    }

    interface TouchGestureCallback {
        fun onGestureDetected(event: MotionEvent, gestureState: GestureState)
    }
}
