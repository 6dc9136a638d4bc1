/*
 * RecyclerView that checks vertical finger movement before normal touch handling and reports the
 * swipe direction to a listener. A down event records the raw Y. Each move beyond a density-scaled
 * slop fires onSwipeDown or onSwipeUp and resets the reference point, so one long drag can fire
 * several callbacks.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CifraRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private val touchSlopDp = 3.5f
    /**
     * Slop in pixels is 3.5 dp times the density, for example 7 px at density 2. touchSlopDp is
     * declared above, so it is set before this call reads it.
     */
    private var touchSlopPx = context.dpToPx()

    private var lastTouchY = 0f

    var cifraRecyclerViewListener: ScrollListener? = null

    interface ScrollListener {
        fun onSwipeUp()
        fun onSwipeDown()
    }

    fun Context.dpToPx(): Float = (touchSlopDp * resources.displayMetrics.density)

    /*
     * We need to override this method to check touch events (DOWN and MOVE) and
     * calculate swipe direction.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = it.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val yDiff = it.rawY
                    /*
                     * Threshold to avoid behavior where the swipe is too sensitive.
                     */
                    if (abs(yDiff - lastTouchY) > touchSlopPx) {
                        // A positive difference means the finger moved down the screen, since raw
                        // Y grows downward.
                        if (yDiff - lastTouchY > 0) cifraRecyclerViewListener?.onSwipeDown()
                        else cifraRecyclerViewListener?.onSwipeUp()
                        lastTouchY = it.rawY
                    }
                }
            }
        }
        // Events are always passed on, so scrolling works as usual whatever the listener does.
        return super.dispatchTouchEvent(ev)
    }
}
