package unnamed

import com.fennenex.cifraclub.R

/** Drawable states of the app's own views, under the names the views read them by. */
object StateAttrRes {
    val stateRemoved = R.attr.state_removed
}
