package com.fennenex.cifraclubads.presentation

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.GraphActivity
import com.fennenex.cifraclub.activities.LaunchActivity
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AdErrorCode
import unnamed.AdMediator
import unnamed.BannerSize
import unnamed.awaitValidation

@RunWith(RobolectricTestRunner::class)
class BannerViewTest {
    @Test
    fun bannerRequestsItsUnitOnceAdsStartShowsTheAdViewAndHidesWhenCleared() {
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val banner = BannerView(activity, Color.WHITE, BannerSize.BANNER_320_50, true, adMobAdUnit = "ca-app-pub-0000000000000000/1")
        activity.setContentView(banner)
        val container = banner.findViewById<ViewGroup>(R.id.bannerContainer)!!
        banner.loadAd(activity, mapOf("genre" to "rock"))
        assertEquals(0, container.childCount)
        DaggerAppComponent.from(activity).adMediator().initialize(activity)
        ShadowLooper.idleMainLooper()
        assertTrue(banner.isLoaded())
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("ca-app-pub-0000000000000000/1", (container.getChildAt(0) as AdView).adUnitId)

        banner.clearBanner()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)

        banner.findViewById<View>(R.id.removeAdsView)!!.performClick()
        assertEquals(BannerPatrocineInterstitial::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test(expected = IllegalStateException::class)
    fun bannerWithoutAUnitForTheActiveNetworkRefusesToLoad() {
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val banner = BannerView(activity, Color.WHITE, BannerSize.BANNER_320_50, false, adMobAdUnit = "ca-app-pub-0000000000000000/1")
        banner.adMediator = AdMediator(AdErrorCode.ADMANAGER)
        banner.loadAd(activity, mapOf())
    }

    @Test
    fun aScreensBannerContainersHideOnceTheUserSubscribes() {
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val activity = controller.get()
        val container = FrameLayout(activity).apply { addView(BannerView(activity, Color.WHITE, BannerSize.BANNER_320_50, false, adMobAdUnit = "u")) }
        activity.accept(container)
        assertEquals(View.VISIBLE, container.visibility)
        DaggerAppComponent.from(activity).subscriptionManager().run { awaitValidation(); updateRegisteredState(true) }
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }
}
