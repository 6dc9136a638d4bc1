package unnamed

import android.app.Activity

/** Marks on an activity's intent whether it was already routed, so a recreated activity does not route it again. */
object ActivityStateHelper {
    private const val EXTRA_HANDLED = "intent_handled"

    fun setIntentHandled(activity: Activity, handled: Boolean) {
        activity.intent?.putExtra(EXTRA_HANDLED, handled)
    }
}
