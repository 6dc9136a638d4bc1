package com.fennenex.youtubewebview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import unnamed.YouTubeViewListener

@RunWith(RobolectricTestRunner::class)
class YouTubeWebViewTest {
    @Test fun loadsTheVideoPageAndFollowsThePlayersEvents() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = YouTubeWebView(activity, null)
        activity.setContentView(player)
        var playing = false
        val listener = object : YouTubeViewListener { override fun onPlaying() { playing = true } }
        player.setListener(listener)

        player.loadVideo("vLuaMar01", true)
        val end = System.currentTimeMillis() + 10_000
        while (player.state != VideoOverlayState.LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(View.VISIBLE, player.visibility)
        // The thumbnail load before this needs the support library's classes on the run's class path.
        player.stop()
        // Not in the layout until the player is ready: read from the view.
        val web = YouTubeWebView::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(player) as PlayerWebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("videoId: 'vLuaMar01'"))

        // The page's calls, as the IFrame player makes them.
        val page = shadowOf(web).getJavascriptInterface("JSInterface") as PlayerJsInterface
        page.onVideoData("vLuaMar01", 252, "Lua Azul - Mar Aberto")
        page.onReady()
        page.onStateChange(5)
        page.onStateChange(1)
        page.onCurrentTime(30f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("player.playVideo()", shadowOf(web).lastEvaluatedJavascript)
        assertEquals(VideoOverlayState.PLAYING_VIDEO, player.state)
        assertTrue(playing)
        assertEquals("Lua Azul - Mar Aberto", player.videoName.toString())
        assertEquals("0:30", player.findViewById<TextView>(R.id.current_time_youtube_view)!!.text)
        assertEquals("-3:42", player.findViewById<TextView>(R.id.remaining_time_youtube_view)!!.text)
    }
}
