package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.MotionEvent
import android.view.View

public abstract class LongPressClickListener : View.OnTouchListener {
  // Handler for detecting a long press
  private var handler: Handler = Handler()

  // Distance in pixels the finger may move from the starting point; a release
  // beyond it is reported as outside the slop.
  public var touchSlop: Float = 0f
    private set

  /**
   * Scales with screen density: at density 2.0 the slop is 7 pixels.
   */
  public fun slopInPixels(context: Context): Float {
    val densityPerInch = context.getResources().getDisplayMetrics().density
    return densityPerInch * 3.5f
  }

  private var startX: Float = 0f

  private var startY: Float = 0f

  private var longPressRunnable: Runnable? = null

  /**
   * Straight-line distance from the press point: a move of (3, 4) is 5 pixels.
   */
  public fun isOutsideSlop(x: Float, y: Float): Boolean =  Math.hypot(Math.abs(x - startX).toDouble(), Math.abs(y - startY).toDouble()) > touchSlop

  public abstract fun onDown(v: View, event: MotionEvent): Unit

  public fun onPress(v: View, event: MotionEvent): Unit {
    v.setPressed(true)
    touchSlop = slopInPixels(v.getContext())

    // Cache initial position
    state = (TouchState.CLICK)
    startX = event.getRawX()
    startY = event.getRawY()

    // Fire the long-press runnable on a timer
    val runnable = Runnable {
      // Takes the same lock as onTouch, so it cannot interleave with event handling.
      synchronized(lock) {
        if (state == TouchState.CLICK) {
          state = (TouchState.LONG_CLICK)
        }
        onLongPressStarted(v)
      }
    }
    longPressRunnable = runnable

    // Fires after 500 ms unless onRelease removes it first.
    handler.postDelayed(runnable, 500L)
  }

  public open fun onLongPressStarted(v: View): Unit {
  }

  public fun onMove(v: View, event: MotionEvent): Unit {
    if (event.getPointerCount() == 1 && v.isPressed()) {
      // Events outside of our visibility are treated as the pointer
      // exiting the view.
      // If the pointer moved out of our view, clear the pressed state
      val r: Rect = Rect()
      v.getGlobalVisibleRect(r)
      // Raw screen coordinates are compared against the view's on-screen visible rectangle.
      if (!r.contains(event.getRawX().toInt(), event.getRawY().toInt())) {
        v.setPressed(false)
        // A canceled gesture reports neither a click nor a long click on release.
        state = (TouchState.CANCELED)
      }
    }
  }

  public open fun onReleaseView(v: View): Unit {
  }

  public fun onRelease(v: View, event: MotionEvent): Unit {
    // Determine the state of this event and clean up.
    if (v.isPressed()) {
      v.setPressed(false)
    }
    when(state) {
      TouchState.NONE -> { }
      TouchState.LONG_CLICK -> {
        onLongClick(v, isOutsideSlop(event.getRawX(), event.getRawY()))
      }
      TouchState.CLICK -> {
        onClick(v, isOutsideSlop(event.getRawX(), event.getRawY()))
      }
      TouchState.CANCELED -> { }
    }

    onReleaseView(v)

    // Removing the pending runnable stops a long press from firing after release.
    val runnable = longPressRunnable
    if (runnable != null) {
      handler.removeCallbacks(runnable)
    }
    longPressRunnable = null
    state = (TouchState.NONE)
  }

  public open fun onLongClick(v: View, isOutsideSlop: Boolean): Unit {
  }

  public abstract fun onClick(v: View, isOutsideSlop: Boolean): Unit

  public enum class TouchState {
    CLICK, LONG_CLICK, CANCELED, NONE
  }

  public var state: TouchState = TouchState.NONE
    private set

  private val lock: Object = Object()

  /**
   * Every event is consumed, and onDown runs before each action is dispatched.
   */
  public override fun onTouch(v: View, event: MotionEvent): Boolean {
    synchronized(lock) {
      onDown(v, event)
      when(event.getAction()) {
        MotionEvent.ACTION_DOWN -> {
          onPress(v, event)
        }
        MotionEvent.ACTION_UP -> {
          onRelease(v, event)
        }
        // A cancel is handled exactly like a release.
        MotionEvent.ACTION_CANCEL -> {
          onRelease(v, event)
        }
        MotionEvent.ACTION_MOVE -> {
          onMove(v, event)
        }
        else -> { }
      }
    }
    return true
  }

  companion object;
}
