/*
 * Decides whether an interstitial may be shown today, using a daily cap from remote config. The
 * repository stores the day of year in volume and the day's shown count in speed, and resets the
 * count when the day changes.
 */
package unnamed

import java.util.Calendar

class InterstitialFrequencyCap(
    private val remoteConfig: RemoteConfig,
    private val interstitialDataRepository: ProgressTracker
) {
    fun shouldShowInterstitial(): Boolean {
        var shouldShowInterstitial = true
        val cal = Calendar.getInstance()
        val todayDayOfYear = cal.get(Calendar.DAY_OF_YEAR)

        if (todayDayOfYear != interstitialDataRepository.volume) {
            interstitialDataRepository.volume = todayDayOfYear
            interstitialDataRepository.speed = 0
        }

        val interstitialCount = interstitialDataRepository.speed
        val frequencyCap =
            (remoteConfig.getValue(RemoteConfig.RemoteConfigKey.FALLBACK_FREQUENCY_CAP) as Long).toInt()

        // With a negative cap every call returns true and the count is not touched. With a cap of
        // 3, calls at counts 0, 1 and 2 return true and raise the count to 3, so the fourth call
        // that day returns false.
        if (frequencyCap >= 0) {
            when {
                frequencyCap == 0 -> shouldShowInterstitial = false
                interstitialCount >= frequencyCap -> shouldShowInterstitial = false
                interstitialCount < frequencyCap -> interstitialDataRepository.speed = interstitialCount + 1
            }
        }
        return shouldShowInterstitial
    }
}
