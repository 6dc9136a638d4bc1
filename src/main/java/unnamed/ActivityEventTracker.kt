/*
 * Setup runs on a background executor: it syncs metadata rules from app settings and then marks
 * the tracker ready, unless tracking is limited for the application context. After that, each
 * resumed activity starts view tracking, but only if the tracker is ready and at least one rule is
 * loaded. Every entry point returns at once if CrashGuard tracks this class, and reports any
 * throwable to CrashGuard. isReady is the shared state: initialize writes it on the background
 * thread and onActivityResumed reads it on the UI thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.RestrictTo
import androidx.annotation.UiThread

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ActivityEventTracker {

    @JvmField
    val TAG: String? = ActivityEventTracker::class.java.canonicalName
    /**
     * Stays false until initialize finishes, and onActivityResumed does nothing while it is false.
     */
    @JvmField
    var isReady: Boolean = false

    // ==============
    // Initialization
    // ==============

    @JvmStatic
    fun scheduleInitialization() {
        if (CrashGuard.isTracked(ActivityEventTracker::class.java)) return
        try {
            try {
                // initialize and its settings query run off the calling thread. A rejected
                // submission is logged, not rethrown.
                AppContext.backgroundExecutor().execute {
                    initialize()
                }
            } catch (e: Exception) {
                UrlBuilder.logError(TAG, e)
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ActivityEventTracker::class.java)
        }
    }

    @JvmStatic
    fun initialize() {
        if (CrashGuard.isTracked(ActivityEventTracker::class.java)) return
        try {
            val context: Context = AppContext.applicationContext()
            if (!TrackingPolicy.isTrackingLimited(context)) {
                syncSettings()
                // Set even when syncSettings returned early with no settings or rules, so
                // readiness alone does not mean rules were loaded.
                isReady = true
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ActivityEventTracker::class.java)
        }
    }

    // ======
    // Events
    // ======

    @UiThread
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashGuard.isTracked(ActivityEventTracker::class.java)) return
        try {
            try {
                if (isReady) {
                    // With an empty rule set there is nothing to observe, so the activity is not
                    // tracked.
                    if (!MetadataRules.getRules().isEmpty()) {
                        ViewObserver.startTracking(activity)
                    }
                }
            } catch (e: Exception) {
                // fail silently
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ActivityEventTracker::class.java)
        }
    }

    // ==============
    // Settings Sync
    // ==============

    fun syncSettings() {
        if (CrashGuard.isTracked(this)) return
        try {
            // Returns quietly when the settings or their raw rules are null, which leaves the
            // current MetadataRules unchanged.
            val settings = AppSettingsManager.querySettings(AppContext.currentContext(), false) ?: return
            val rawRules = settings.rawRules() ?: return
            MetadataRules.updateRules(rawRules)
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, this)
        }
    }

}
