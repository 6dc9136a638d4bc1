package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Tells a touch sequence on a horizontal list apart: a drag past the touch slop is VERTICAL or
 * HORIZONTAL by its larger axis, a release that never passed it is a CLICK, and anything before
 * that is UNDEFINED. Each event goes to the callback with the state; the touched view keeps
 * handling it.
 */
class NestedTouchListener(
    private val callback: TouchGestureCallback,
    view: View,
) : View.OnTouchListener {

    enum class GestureState { UNDEFINED, VERTICAL, HORIZONTAL, CLICK }

    interface TouchGestureCallback {
        fun onGestureDetected(event: MotionEvent, scrollState: GestureState)
    }

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var state = GestureState.UNDEFINED

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                state = GestureState.UNDEFINED
            }
            MotionEvent.ACTION_MOVE -> if (state == GestureState.UNDEFINED) {
                val dx = abs(event.rawX - downX)
                val dy = abs(event.rawY - downY)
                if (dx > touchSlop || dy > touchSlop) {
                    state = if (dy > dx) GestureState.VERTICAL else GestureState.HORIZONTAL
                }
            }
            MotionEvent.ACTION_UP -> if (state == GestureState.UNDEFINED) state = GestureState.CLICK
        }
        callback.onGestureDetected(event, state)
        return false
    }
}
