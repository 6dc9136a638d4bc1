package unnamed

import android.view.View

/**
 * Told when the network's ad view is made, or replaced, so it can be placed on screen.
 */
interface AdClickListener {
    fun onAdViewReady(view: View)
    fun onAdViewChanged(view: View)
}
