package unnamed

import android.app.Activity
import android.view.View
import com.fennenex.cifraclub.R

/** How far above the window's bottom a banner dialog sits: over the shell's tab bar when one is shown, else 0. */
object BottomMarginHelper {
    fun calculate(activity: Activity): Int =
        activity.findViewById<View>(R.id.bottom_navigation)?.takeIf { it.isShown }?.height ?: 0
}
