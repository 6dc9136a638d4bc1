/*
 * Reports interstitial ad events to Analytics, tagged with the given network. It records a
 * non-fatal exception if an ad loads for a registered subscriber, and on a failed show it stamps
 * the progress tracker with the current time.
 */
package unnamed

import android.content.Context
import com.fennenex.cifraclub.R

class InterstitialAdController(
    private val adMediatorNetwork: AdErrorCode,
    private val interstitialRepository: ProgressTracker,
    private val context: Context
) : AdListener {
    override fun onAdFailedToLoad(message: String) {
        Analytics.logAdFailed(
            Analytics.AdType.INTERSTITIAL,
            adMediatorNetwork,
            message
        )
    }

    override fun onAdLoaded() {
        Analytics.logAdLoaded(Analytics.AdType.INTERSTITIAL, adMediatorNetwork)
        if (SubscriptionManager.getInstance().isRegistered()) {
            CrashReporter.getInstance().recordException(
                IllegalStateException("Tried to show an interstitial to a Pro User")
            )
        }
    }

    override fun onAdClicked() {
        Analytics.logAdClicked(Analytics.AdType.INTERSTITIAL, adMediatorNetwork)
    }

    override fun onAdImpression() {
    }

    /**
     * The time is written for every unit id; only the two max-strategy interstitial ids also reset
     * the tracker, after that write.
     */
    override fun onAdFailedToShow(adUnitId: String) {
        interstitialRepository.position = System.currentTimeMillis()
        if (adUnitId == context.getString(R.string.admob_id_song_interstitial_max_strategy) ||
            adUnitId == context.getString(R.string.admanager_id_song_interstitial_max_strategy)
        ) {
            interstitialRepository.reset()
        }
    }

    override fun onAdClosed() {
    }
}
