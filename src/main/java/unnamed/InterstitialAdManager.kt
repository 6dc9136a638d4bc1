/*
 * Loads a Google Mobile Ads interstitial for an ad unit, keeps it until it is shown, and forwards
 * load, show, impression and close events to the listener from BaseInterstitialAd. show only acts
 * on the stored ad, so it does nothing until a load has succeeded. A failed load clears the stored
 * ad, and destroy detaches the callback and drops the ad before the base cleanup runs.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdManager(
    amazonRequestProvider: AmazonRequestProvider
) : BaseInterstitialAd() {
    /**
     * Null before the first successful load, after a failed load and after destroy.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Shared callback attached just before showing; clicks are received but not forwarded to the
     * listener.
     */
    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {}
        override fun onAdDismissedFullScreenContent() {
            getListener()?.onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            getListener()?.onAdFailed(error.message)
        }

        override fun onAdImpression() {
            getListener()?.onAdImpression()
        }
    }

    /**
     * Null until an ad has loaded.
     */
    override val adUnitId: String?
        get() = interstitialAd?.adUnitId

    override fun destroy() {
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        super.destroy()
    }

    override fun load(
        activity: Activity,
        adUnit: String,
        channel: String?,
        keywords: Map<String, String>
    ) {
        InterstitialAd.load(
            activity,
            adUnit,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Stored before the listener is told, so a listener that calls show from
                    // onAdLoaded finds the ad.
                    this@InterstitialAdManager.interstitialAd = interstitialAd
                    getListener()?.onAdLoaded()
                    AdsConsentManager.log(
                        msg = "Interstitial Loaded",
                        responseInfo = interstitialAd.responseInfo
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdsConsentManager.log(
                        msg = "Interstitial failed to load: ${adError.message}",
                        responseInfo = adError.responseInfo
                    )
                    this@InterstitialAdManager.interstitialAd = null
                    getListener()?.onAdFailed(adError.message)
                }
            }
        )
    }

    override fun show(activity: Activity) {
        // With no loaded ad this returns without notifying the listener.
        interstitialAd?.let { interstitialAd ->
            interstitialAd.fullScreenContentCallback = fullScreenCallback
            interstitialAd.show(activity)
        }
    }
}
