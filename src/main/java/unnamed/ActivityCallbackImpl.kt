/*
 * Holds an Activity and reports itself as enabled at all times.
 */
package unnamed

import android.app.Activity

internal class ActivityCallbackImpl(val activity: Activity) : ActivityCallback {
    override val isEnabled: Boolean = true
}
