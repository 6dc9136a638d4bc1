package com.mopub.mobileads

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MoPubAdaptersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<String>()
    private val bannerListener = object : CustomEventBanner.CustomEventBannerListener {
        override fun onBannerLoaded(bannerView: View) { events += "loaded ${bannerView.javaClass.simpleName}" }
        override fun onBannerFailed(errorCode: MoPubErrorCode) { events += "failed $errorCode" }
        override fun onBannerClicked() { events += "clicked" }
    }

    @Test
    fun inReadAndTappxBannersLoadAndReportBadSettings() {
        val inRead = MelsadexInReadBanner()
        inRead.loadBanner(context, bannerListener, mapOf(), mapOf("pid" to "7", "ad_max_height" to "250"))
        inRead.loadBanner(context, bannerListener, mapOf(), mapOf("pid" to "7"))
        TappxBanner().apply { loadBanner(context, bannerListener, mapOf(), mapOf("app_key" to "k")) }
        ShadowLooper.idleMainLooper()
        inRead.adView.performClick()
        assertEquals(250, inRead.adView.maxHeight)
        assertEquals(listOf("failed ADAPTER_CONFIGURATION_ERROR", "loaded InReadAdView", "loaded PublisherAdView", "clicked"), events)
    }

    @Test
    fun adxBannerAndInterstitialRequestTheirUnitsFromTheMobileAdsSdk() {
        val banner = AdXBanner()
        banner.loadBanner(context, bannerListener, mapOf(), mapOf("ad_unit_id" to "u", "ad_width" to "900", "ad_height" to "900"))
        banner.loadBanner(context, bannerListener, mapOf(), mapOf("ad_unit_id" to "u", "ad_width" to "300", "ad_height" to "250"))
        assertEquals(AdSize.MEDIUM_RECTANGLE, banner.selectAdSize(300, 250))
        val interstitial = AdXInterstitial()
        interstitial.loadInterstitial(context, object : CustomEventInterstitial.CustomEventInterstitialListener {
            override fun onInterstitialLoaded() { events += "i loaded" }
            override fun onInterstitialFailed(errorCode: MoPubErrorCode) { events += "i failed $errorCode" }
            override fun onInterstitialShown() {}
            override fun onInterstitialClicked() {}
            override fun onInterstitialDismissed() {}
        }, mapOf(), mapOf("ad_unit_id" to "u"))
        ShadowLooper.idleMainLooper()
        assertEquals(AdSize.MEDIUM_RECTANGLE, banner.adView.adSize)
        assertEquals("u", interstitial.interstitialAd.adUnitId)
        assertEquals(listOf("failed ADAPTER_CONFIGURATION_ERROR"), events)
    }
}
