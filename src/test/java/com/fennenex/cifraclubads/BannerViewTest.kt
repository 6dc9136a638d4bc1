package com.fennenex.cifraclubads

import android.app.Activity
import android.content.Context
import android.view.View
import com.fennenex.cifraclubads.presentation.BannerView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AdCallback
import unnamed.AdConfig2
import unnamed.AdErrorCode
import unnamed.AdMediator
import unnamed.BannerSize

@RunWith(RobolectricTestRunner::class)
class BannerViewTest {
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun banner(network: AdErrorCode) = BannerView(activity, 0xFFF6F9F6.toInt(), BannerSize.BANNER_300_250, true, adMobAdUnit = "admob-unit").apply {
        adMediator = AdMediator(network).apply { initialize(activity) }
        banner = AdConfig2()
        bannerEvent = object : AdCallback {
            override fun onAdLoaded() { events += "requested" }
            override fun showAd(context: Context) { events += "remove ads" }
            override fun onAdFailed(error: String) { events += "failed" }
            override fun onAdClicked() {}
            override fun onAdClosed() {}
        }
        activity.setContentView(this)
    }

    @Test
    fun bannerLoadsTheNetworkViewIntoItsContainerAndHidesWhenCleared() {
        val view = banner(AdErrorCode.ADMOB)
        view.loadAd(activity, mapOf("genre" to "rock"))
        ShadowLooper.idleMainLooper()
        val container = view.requireViewById<android.view.ViewGroup>(com.fennenex.cifraclub.R.id.bannerContainer)
        val ad = container.getChildAt(0) as AdView
        assertEquals("admob-unit", ad.adUnitId)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(view.isLoaded())
        view.requireViewById<View>(com.fennenex.cifraclub.R.id.removeAdsView).performClick()
        assertEquals(listOf("requested", "remove ads"), events)

        view.clearBanner()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
        assertFalse(view.isLoaded())
    }

    @Test(expected = IllegalStateException::class)
    fun bannerWithoutAUnitForTheActiveNetworkRefusesToLoad() {
        banner(AdErrorCode.ADMANAGER).loadAd(activity, mapOf())
    }
}
