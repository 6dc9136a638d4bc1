/*
 * On attach, asks the view to dispatch its window insets again; detach is ignored.
 */
package unnamed

import android.view.View

class AttachStateListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
