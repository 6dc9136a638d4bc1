package com.fennenex.cifraclub.customViews

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.fennenex.cifraclub.R
import com.fennenex.youtubewebview.views.YouTubeWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PlayerJsInterface
import unnamed.PlayerWebView
import unnamed.VideoOverlayState

/** The sheet's video player: loads a video by its id in the web player, plays and pauses it. */
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerViewTest {
    private fun <T> await(read: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(20) }
        error("no result")
    }

    @Test fun loadsPlaysAndPausesAVideo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val fullscreen = FrameLayout(activity)
        val player = YoutubePlayerView(activity)
        root.addView(player); root.addView(fullscreen)
        activity.setContentView(root)
        val status = mutableListOf<String>()
        player.initialize(activity.supportFragmentManager, object : YoutubePlayerView.StatusChangeListener {
            override fun onPlaying() { status += "playing" }
            override fun onPaused() { status += "paused" }
            override fun onLoaded() { status += "loaded" }
            override fun onError() { status += "error" }
            override fun onVideoEnded() { status += "ended" }
        })

        player.loadVideo("vLuaMar01", root, fullscreen)
        val view = await { player.findViewById<YouTubeWebView>(R.id.youtube_player_view)?.takeIf { it.state == VideoOverlayState.LOADING } }
        assertEquals("vLuaMar01", player.youtubeVideoId)
        view.stop()
        val web = YouTubeWebView::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(view) as PlayerWebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("videoId: 'vLuaMar01'"))

        // The page's events, as the IFrame player sends them once the video is cued and starts.
        val page = shadowOf(web).getJavascriptInterface("JSInterface") as PlayerJsInterface
        page.onVideoData("vLuaMar01", 252, "Lua Azul - Mar Aberto")
        page.onReady()
        page.onStateChange(5)
        page.onStateChange(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "playing"), status)

        player.pause()
        assertEquals("player.pauseVideo()", shadowOf(web).lastEvaluatedJavascript)
        player.play()
        assertEquals("player.playVideo()", shadowOf(web).lastEvaluatedJavascript)
    }
}
