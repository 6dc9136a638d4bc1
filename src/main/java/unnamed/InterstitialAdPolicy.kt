/*
 * Answers interstitial manager callbacks by passing the load and show decisions to injected rules,
 * and opens its own sponsor interstitial when the manager falls back.
 */
package unnamed

import android.app.Activity

import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial

/**
 * Combina as regras de carregar e exibir interstitials
 * com um interstitial próprio de fallback.
 */
class InterstitialAdPolicy(
    private val shouldLoadInterstitialUseCase: ShouldLoadInterstitialUseCase,
    private val shouldShowInterstitialUseCase: InterstitialIntervalManager,
    private val shouldShowFallbackInterstitialUseCase: InterstitialFrequencyCap,
    private val adMediatorNetwork: AdErrorCode
) : InterstitialManager.Listener {

    override fun canLoad(activity: Activity) = shouldLoadInterstitialUseCase.shouldLoad()

    override fun isAllowed(state: InterstitialManager.State2) = shouldShowInterstitialUseCase.shouldShowInterstitial()

    override fun onFallback(activity: Activity) {
        // Each fallback must pass the frequency cap first; only then does the screen start, the
        // shared count go up and the network value get reported, in that order.
        if (shouldShowFallbackInterstitialUseCase.shouldShowInterstitial()) {
            BannerPatrocineInterstitial.startActivity(activity, PurchaseOrigin.INTERSTITIAL)
            InterstitialCounter.incrementInterstitialCount()
            Analytics.reportAdMediatorNetwork(adMediatorNetwork)
        }
    }
}
