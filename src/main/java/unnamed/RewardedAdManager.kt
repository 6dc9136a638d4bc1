/*
 * Loads and shows one Google Mobile Ads rewarded ad at a time, reporting load, show and reward
 * events to a single AdListener and to any number of registered RewardedListeners. loadAd stores
 * the loaded ad, which showAd needs; release drops it.
 */
package unnamed

import android.app.Activity
import androidx.annotation.CallSuper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdManager: AdPresenter {
    private var rewardedAd: RewardedAd? = null
    var listener: AdListener? = null
        private set
    private val registered = mutableListOf<RewardedListener>()

    override fun loadAd(activity: Activity, adUnit: String) {
        RewardedAd.load(activity, adUnit,
            AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    AdsConsentManager.log("Rewarded loaded", ad.responseInfo)
                    listener?.onAdLoaded()
                    // Listeners are notified over a copy of the list, so one may register or
                    // unregister during its callback without disturbing the iteration.
                    registered.toList().forEach { it.onRewardLoaded() }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdsConsentManager.log("Rewarded failed to load:${adError.message}", adError.responseInfo)
                    listener?.onAdFailedToLoad(adError.message)
                    registered.toList().forEach { it.onRewardError(adError.message) }
                }
            })
    }

    override fun showAd(activity: Activity) {
        // Without a loaded ad this does nothing and no callback fires.
        val ad = rewardedAd ?: return
        ad.show(activity) {
            listener?.onRewardEarned()
            registered.toList().forEach { it.onRewardCompleted() }
        }
        // onRewardShown fires as soon as show is requested, before the reward callback, which runs
        // only when the user earns the reward.
        registered.toList().forEach { it.onRewardShown() }
    }

    fun register(rewardedListener: RewardedListener) {
        registered.add(rewardedListener)
    }

    fun unregister(rewardedListener: RewardedListener) {
        registered.remove(rewardedListener)
    }

    /** The activity is done: the ad loaded for it is dropped. */
    fun release(activity: Activity) {
        // Clears the stored ad, so a later showAd does nothing until loadAd succeeds again.
        rewardedAd = null
    }

    override fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    @CallSuper
    override fun destroy() {
        super.destroy()
    }
}
