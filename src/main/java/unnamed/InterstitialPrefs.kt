package unnamed

import android.content.Context

/**
 * The interstitial data kept between runs: when the last one was shown, and the fallback count of
 * the day.
 */
class InterstitialPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("interstitial", Context.MODE_PRIVATE)

    fun getLastShownTime(): Long = prefs.getLong(LAST_SHOWN, 0L)

    fun setLastShownTime(time: Long) = prefs.edit().putLong(LAST_SHOWN, time).apply()

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        private const val LAST_SHOWN = "last_shown_time"
    }
}
