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

    override fun loadAd(activity: Activity, adUnit: String) {
        RewardedAd.load(activity, adUnit,
            AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    AdsConsentManager.log("Rewarded loaded", ad.responseInfo)
                    listener?.onAdLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdsConsentManager.log("Rewarded failed to load:${adError.message}", adError.responseInfo)
                    listener?.onAdFailedToLoad(adError.message)
                }
            })
    }

    override fun showAd(activity: Activity) {
        rewardedAd?.show(activity) {
            listener?.onRewardEarned()
        }
    }

    override fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    @CallSuper
    override fun destroy() {
        super.destroy()
    }
}
