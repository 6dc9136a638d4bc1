/*
 * Looks up the system accessibility manager once, stores whether accessibility is enabled as an
 * analytics user property, and posts announcement events. init must run before
 * sendAccessibilityAnnouncement, because the manager field is lateinit and reading it earlier
 * throws.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.fennenex.cifraclub.CifraClubApp

object AccessibilityHelper {

    private lateinit var acManager: AccessibilityManager

    fun init() {
        val appContext = CifraClubApp.appContext
        acManager = appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        reportAccessibilityState()
    }

    private fun reportAccessibilityState() {
        FirebaseAnalytics.getInstance(CifraClubApp.appContext).setUserProperty(
                "accessibility_on",
                acManager.isEnabled.toString()
        )
    }

    fun sendAccessibilityAnnouncement(message: String) {
        // While accessibility is off, the message is dropped without any event.
        if (acManager.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(message)
            acManager.sendAccessibilityEvent(event)
        }
    }

}
