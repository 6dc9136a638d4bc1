package com.nornera.android.ads

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.nornera.android.ads.fullscreen.FullscreenAdView
import com.nornera.android.ads.nativeads.NativeViewBinder
import com.nornera.android.ads.rewarded.RewardedAd
import com.nornera.android.ads.util.ImageViewDownloadManager
import com.nornera.android.core.private_.Callback
import com.nornera.android.core.private_.SdkException
import com.nornera.android.core.private_.TaskExecutor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private fun awaitTasks() = TaskExecutor.getDefault().submit {}.get()

    @Test
    fun adViewLoadsThePlaceholderAdRefreshesWhileShownAndRefusesAfterDestroy() {
        // The README's example: a caller's banner with the ads SDK's ad manager.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val manager = AdManager(AdViewManagerBuilder(activity), AdType.BANNER, null, object : AdManagerListener {
            override fun onAdViewReady(adManager: AdManager) { events += "ready" }
            override fun onAdLeftApplication(adManager: AdManager) { events += "left" }
            override fun onAdError(adManager: AdManager, error: AdError) { events += "error $error" }
        })
        manager.loadAd(activity)
        assertEquals(listOf("error INVALID_REQUEST"), events)

        manager.setAdUnitId("home-banner")
        manager.loadAd(activity)
        awaitTasks(); ShadowLooper.idleMainLooper()
        assertTrue(manager.isLoaded())
        activity.setContentView(manager.adView)
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS)
        awaitTasks(); awaitTasks(); ShadowLooper.idleMainLooper()
        assertEquals(listOf("error INVALID_REQUEST", "ready", "ready"), events)

        val adView = manager.adView
        manager.destroy()
        manager.loadAd(activity)
        assertEquals("error INVALID_REQUEST", events.last())
        // Its ads no longer tracked, the view shown again counts no impression.
        ShadowLog.clear()
        activity.setContentView(FrameLayout(activity))
        activity.setContentView(adView)
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("NorneRa.Viewability"))
    }

    @Test
    fun nativeBinderTakesOnlyViewsInsideItsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val title = TextView(activity).also { container.addView(it) }
        assertEquals(title, NativeViewBinder.Builder().setContainer(container).setTitle(title).build().title)
        assertThrows(IllegalArgumentException::class.java) {
            NativeViewBinder.Builder().setContainer(container).setTitle(title).setDescription(TextView(activity)).build()
        }
    }

    @Test
    fun imageRequestDownloadsIntoTheViewThenServesItFromMemory() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "ad.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val results = mutableListOf<String>()
        val listener = object : Callback<Void> {
            override fun onSuccess(result: Void?) { results += "ok" }
            override fun onFailure(exception: SdkException) { results += "failed" }
        }
        val view = ImageView(activity)
        assertTrue(ImageViewDownloadManager.with(activity).load(file.toURI().toString()).memoryCacheEnable(true).listener(listener).into(view))
        awaitTasks(); ShadowLooper.idleMainLooper()
        assertNotNull(view.drawable)
        assertFalse(ImageViewDownloadManager.with(activity).load(file.toURI().toString()).memoryCacheEnable(true).listener(listener).into(ImageView(activity)))
        assertEquals(listOf("ok", "ok"), results)
    }

    /** A rewarded ad turns the screen as the caller asks, keeps a link no app opens, and gives the screen its orientation back when closed. */
    @Test
    fun rewardedAdTurnsTheScreenKeepsALinkNoAppOpensAndGivesTheOrientationBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val ad = RewardedAd(activity).apply { setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); loadAd("rewarded") }
        awaitTasks(); ShadowLooper.idleMainLooper()
        ad.show(); ShadowLooper.idleMainLooper()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        val view = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as FullscreenAdView
        val web = view.getChildAt(0) as WebView
        shadowOf(activity.application).checkActivities(true)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("offer-app://open")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        (view.getChildAt(1) as Button).performClick(); ShadowLooper.idleMainLooper()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
