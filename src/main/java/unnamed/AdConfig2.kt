package unnamed

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize as NetworkAdSize

/**
 * One banner of the ad network: made on the first load, then refreshed, paused while its window is
 * hidden, and destroyed.
 */
class AdConfig2 {
    enum class AdSize { AD_320X50, AD_300X250, AD_INLINE_ADAPTIVE_SMALL, AD_INLINE_ADAPTIVE_LARGE, AD_ANCHORED_ADAPTIVE }

    private var size = AdSize.AD_320X50
    private var adUnitId: String? = null
    private var bannerListener: AdClickListener? = null
    private var adView: AdView? = null
    private var request: AdRequest? = null

    fun setBannerListener(listener: AdClickListener) {
        bannerListener = listener
    }

    fun configure(size: AdSize, adUnitId: String, amazonSlotId: String?) {
        this.size = size
        this.adUnitId = adUnitId
    }

    fun loadAd(activity: Activity, keywords: Map<String, String>, listener: AdEventListener) {
        val targeting = Bundle().apply { keywords.forEach { (k, v) -> putString(k, v) } }
        request = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, targeting).build()
        val view = adView ?: AdView(activity).apply {
            adSize = networkSize(activity)
            adUnitId = this@AdConfig2.adUnitId
        }
        view.adListener = object : AdListener() {
            override fun onAdLoaded() = listener.onAdLoaded()
            override fun onAdFailedToLoad(errorCode: Int) = listener.onAdFailed("Error code $errorCode")
            override fun onAdOpened() = listener.onAdClicked()
        }
        if (adView == null) bannerListener?.onAdViewReady(view) else bannerListener?.onAdViewChanged(view)
        adView = view
        view.loadAd(request)
    }

    fun refresh() {
        request?.let { adView?.loadAd(it) }
    }

    fun setWindowVisible(visible: Boolean) {
        if (visible) adView?.resume() else adView?.pause()
    }

    fun destroy() {
        adView?.destroy()
        adView = null
    }

    /** Width and height in pixels. */
    fun getSize(activity: Activity): Pair<Int, Int> = networkSize(activity).let {
        Pair(it.getWidthInPixels(activity), it.getHeightInPixels(activity))
    }

    private fun networkSize(activity: Activity): NetworkAdSize {
        val widthDp = (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()
        return when (size) {
            AdSize.AD_320X50, AdSize.AD_INLINE_ADAPTIVE_SMALL -> NetworkAdSize.BANNER
            AdSize.AD_300X250, AdSize.AD_INLINE_ADAPTIVE_LARGE -> NetworkAdSize.MEDIUM_RECTANGLE
            AdSize.AD_ANCHORED_ADAPTIVE -> NetworkAdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
        }
    }
}
