/*
 * StateListDrawable that also keys each added drawable by the first state in its state set. It
 * reacts to a state change only when the first incoming state matches one of those keys, and
 * ignores all other changes.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class StateMapDrawable : StateListDrawable() {
  var drawablesByState: java.util.HashMap<Int, Drawable?>? = null
  override fun addState(stateSet: IntArray?, drawable: Drawable?) {
    if (drawablesByState == null) {
      drawablesByState = java.util.HashMap()
    }
    if (stateSet != null && drawable != null && stateSet.size != 0) {
      super.addState(stateSet, drawable)
      // Only stateSet[0] becomes the key, so a later set with the same first state replaces this
      // entry here, although super keeps both.
      drawablesByState!![stateSet[0]] = drawable
    }
  }

  override fun onStateChange(stateSet: IntArray): Boolean {
    if (drawablesByState == null) {
      drawablesByState = java.util.HashMap()
    }
    if (stateSet.size != 0 && drawablesByState!!.containsKey(stateSet[0])) {
      return super.onStateChange(stateSet)
    }
    // Returning false reports that nothing changed, so no redraw is asked for.
    return false
  }
}
