/*
 * Creates a delegate that starts at defaultValue and whose callback invalidates this view.
 */
package unnamed

import android.view.View

fun <T> View.viewProperty(defaultValue: T): ViewPropertyDelegate<T> {
    return ViewPropertyDelegate(defaultValue) {
        invalidate()
    }
}
