/*
 * Logs analytics events through one lazily created instance, and drops events while no application
 * context is set.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    private var analytics: FirebaseAnalytics? = null

    fun logEvent(eventTag: String, bundle: Bundle) {
        SubscriptionManager2.appContext?.let {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(it)
            }
            analytics!!.logEvent(eventTag, bundle)
        }
    }
}
