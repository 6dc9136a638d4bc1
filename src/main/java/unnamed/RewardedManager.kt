package unnamed

import android.app.Activity

/**
 * The rewarded ad of a screen on the network the mediator runs: show requests it for a unit, the
 * listeners hear it is ready (onAdRewarded), showAd puts it on screen, and watching it to the end
 * completes it (onAdCompleted).
 */
class RewardedManager(
    private val adMediator: AdMediator,
    private val rewardedAd: AdPresenter = RewardedAdManager()
) {
    private val listeners = mutableListOf<AdEventListener>()
    private var activity: Activity? = null
    private var adUnit: String? = null

    init {
        rewardedAd.setAdListener(object : AdListener {
            override fun onAdLoaded() = listeners.toList().forEach { it.onAdRewarded() }
            override fun onAdFailedToLoad(message: String) = listeners.toList().forEach { it.onAdFailed(message) }
            override fun onAdClicked() = listeners.toList().forEach { it.onAdClicked() }
            override fun onAdImpression() = listeners.toList().forEach { it.onAdImpression() }
            override fun onAdFailedToShow(message: String) {}
            override fun onAdClosed() = listeners.toList().forEach { it.onAdClosed() }
            override fun onRewardEarned() = listeners.toList().forEach { it.onAdCompleted() }
        })
    }

    fun getProvider(): AdErrorCode = adMediator.mediator()

    fun addListener(listener: AdEventListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    /** The given listener becomes the only one. */
    fun setListener(listener: AdEventListener) {
        listeners.clear()
        listeners.add(listener)
    }

    /** Requests the ad again for the last unit shown, ready for the next time. */
    fun load(activity: Activity) {
        adUnit?.let { request(activity, it) }
    }

    fun show(activity: Activity, adUnit: String) {
        this.adUnit = adUnit
        request(activity, adUnit)
    }

    fun showAd() {
        activity?.let { rewardedAd.showAd(it) }
    }

    private fun request(activity: Activity, adUnit: String) {
        this.activity = activity
        adMediator.schedule(object : AdMediator.Callback {
            override fun onReady() = rewardedAd.loadAd(activity, adUnit)
        })
    }
}
