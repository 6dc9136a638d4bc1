package com.mopub.mobileads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.mopub.common.MoPubReward
import com.nornera.android.core.private_.TaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MoPubAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : CustomEventBanner.CustomEventBannerListener {
        override fun onBannerLoaded(bannerView: View) { events += "loaded ${bannerView.javaClass.simpleName}" }
        override fun onBannerFailed(errorCode: MoPubErrorCode) { events += "failed $errorCode" }
        override fun onBannerClicked() { events += "clicked" }
    }

    @Test
    fun bannerAdaptersLoadTheirNetworksAdAndRefuseAnIncompleteSetting() {
        TappxBanner().loadBanner(activity, listener, mutableMapOf(), mutableMapOf("app_key" to "k1"))
        MelsadexInReadBanner().loadBanner(activity, listener, mutableMapOf(), mutableMapOf("pid" to "7", "ad_max_height" to "250"))
        (AdMobNativeAdBanner() as CustomEventBanner).loadBanner(activity, listener, mutableMapOf(), mutableMapOf("adUnitID" to "unit", "nativeAdType" to "square"))
        (FacebookNativeAdBanner() as CustomEventBanner).loadBanner(activity, listener, mutableMapOf(), mutableMapOf("nativeAdType" to "SQUARE"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed ADAPTER_CONFIGURATION_ERROR", "failed ADAPTER_CONFIGURATION_ERROR",
            "loaded PublisherAdView", "loaded InReadAdView"), events)
    }

    private fun closeButton(view: View): Button? = view as? Button
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { closeButton(g.getChildAt(it)) } }

    @Test
    fun rewardedAdapterLoadsShowsAndRewardsThePlaceholderAd() {
        MoPubRewardedVideoManager.listener = MoPubRewardedVideoManager.RewardedVideoListener { event, _, detail ->
            events += if (detail is MoPubReward) "$event ${detail.amount} ${detail.label}" else event
        }
        val adapter = NorneRaRewardedVideoAdapter()
        adapter.checkAndInitializeSdk(activity, mutableMapOf(), mutableMapOf())
        adapter.loadWithSdkInitialized(activity, mutableMapOf(), mutableMapOf("adunit_id" to "unit-1"))
        TaskExecutor.getDefault().submit {}.get()
        assertTrue(adapter.hasVideoAvailable())
        adapter.showVideo()
        ShadowLooper.idleMainLooper()
        assertFalse(adapter.hasVideoAvailable())
        closeButton(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        TaskExecutor.getDefault().submit {}.get()
        assertEquals(listOf("loaded", "started", "completed 1 coin", "closed"), events)
        MoPubRewardedVideoManager.listener = null
    }
}
