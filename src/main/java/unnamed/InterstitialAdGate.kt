/*
 * Gates interstitial ads. Registered subscribers never get one, and the shown count must stay
 * under the per-section maximum. Showing also requires the ad state to be LOADED.
 */
package unnamed

import android.app.Activity

class InterstitialAdGate(
    val getTotalInterstitialShowedUseCase: InterstitialDelayUseCase,
    val maxInterstitialPerSectionUseCase: MaxInterstitialPerSectionUseCase,
    val subscriptionManager: SubscriptionManager
): InterstitialManager.Listener {
    override fun canLoad(activity: Activity): Boolean {
        return !subscriptionManager.isRegistered()
                && isWithinSectionLimit()
    }

    override fun onFallback(activity: Activity) {
    }

    /**
     * Same checks as canLoad, plus the ad must be loaded.
     */
    override fun isAllowed(state: InterstitialManager.State2): Boolean {
        return !subscriptionManager.isRegistered()
                && isWithinSectionLimit()
                && state == InterstitialManager.State2.LOADED
    }

    /**
     * Both values are widened to Long before comparing. For example, 2 shown with a maximum of 3
     * gives true, and 3 shown gives false.
     */
    fun isWithinSectionLimit(): Boolean {
        return getTotalInterstitialShowedUseCase.apply(Unit)
            .toLong() < maxInterstitialPerSectionUseCase.apply(Unit).toLong()
    }
}
