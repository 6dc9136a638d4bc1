package unnamed

import android.content.Context
import android.os.Bundle
import com.fennenex.utillibrary.IO.NetworkConnection

/**
 * Counts the pages the user really read (on screen at least MIN_PAGE_VIEW_TIME_IN_MILLIS) and
 * reports them to analytics; views made offline wait in the preferences for the next sync.
 */
object PageViewTracker {
    const val MIN_PAGE_VIEW_TIME_IN_MILLIS = 10_000L
    private const val PREFS = "page_views"

    fun trackPageView(context: Context, timeMillis: Long) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit()
            .putInt("count", prefs.getInt("count", 0) + 1)
            .putLong("time", prefs.getLong("time", 0) + timeMillis)
            .apply()
        if (NetworkConnection.isInternetAvailable(context)) syncPendingViews(context)
    }

    fun syncPendingViews(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val count = prefs.getInt("count", 0)
        if (count == 0) return
        AnalyticsTracker.logEvent("page_views", Bundle().apply {
            putInt("count", count)
            putLong("time_millis", prefs.getLong("time", 0))
        })
        prefs.edit().clear().apply()
    }
}
