/*
 * Returns true only when lastUnlockedValue is set, network time is available, and no more than
 * 86,400,000 ms (24 hours) have passed since startDate.
 */
package unnamed

import java.util.Date

class TrialPeriodChecker {
    fun isRecentlyUnlocked(lastUnlockedValue: Boolean, startDate: Date): Boolean {
        if (!lastUnlockedValue) {
            return false
        }
        val currentTime = NetworkTime.fetchGoogleTime()
        return !(currentTime == null || currentTime.time - startDate.time > 60 * 60 * 24 * 1000)
    }

    companion object
}
