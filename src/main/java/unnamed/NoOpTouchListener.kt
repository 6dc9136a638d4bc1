package unnamed

import android.view.MotionEvent
import android.view.View

/** A touch listener that leaves every touch to the view itself. */
class NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = false
}

typealias EmptyTouchListener = NoOpTouchListener
