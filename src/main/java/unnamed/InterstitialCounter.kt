/*
 * Keeps a running count of interstitials shown in the default shared preferences. Each display
 * increments it, and a report sends the stored total to analytics and then resets it to zero.
 */
package unnamed

import android.content.SharedPreferences
import com.fennenex.cifraclub.CifraClubApp

object InterstitialCounter {

    private val tag = this::class.java.simpleName
    /**
     * Resolved when the object is first accessed, so the app context must be available by then.
     */
    private val prefs = PreferencesHelper.getDefaultPrefs(CifraClubApp.appContext)

    fun logAndResetInterstitialCount() {
        val abTestQtOfInterstitials = prefs.getInt(INTERSTITIAL_COUNT_KEY, 0)
        Analytics.logInterstitialsShown(abTestQtOfInterstitials)
        prefs.edit().putInt(INTERSTITIAL_COUNT_KEY, 0).apply()
        "Logged firebase event with qt: $abTestQtOfInterstitials"
    }

    fun incrementInterstitialCount() {
        // A missing key reads as 0, so the first increment stores 1.
        val newVal = prefs.getInt(INTERSTITIAL_COUNT_KEY, 0) + 1
        prefs.edit().putInt(INTERSTITIAL_COUNT_KEY, newVal).apply()

    }

    private const val INTERSTITIAL_COUNT_KEY = "quantity_of_interstitials_shown"

}
