package unnamed

import android.content.Context

/**
 * The banner's events for analytics, as the banner view reports them: onAdLoaded once the request
 * is made, onAdClosed once the ad has come. The remove-ads link opens the app's own offer.
 */
internal class BannerAdListener(private val network: AdErrorCode) : AdCallback {
    override fun onAdLoaded() = Analytics.logAdRequested(Analytics.AdType.BANNER, network)

    override fun showAd(context: Context) {
        Analytics.logRemoveAdsClick()
        InterstitialLauncher(context, type = InterstitialLauncher.Type.BANNER_INTERSTITIAL).show()
    }

    override fun onAdFailed(error: String) = Analytics.logAdFailed(Analytics.AdType.BANNER, network, error)

    override fun onAdClicked() = Analytics.logAdClicked(Analytics.AdType.BANNER, network)

    override fun onAdClosed() = Analytics.logAdLoaded(Analytics.AdType.BANNER, network)
}
