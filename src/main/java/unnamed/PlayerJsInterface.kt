package unnamed

import android.webkit.JavascriptInterface
import com.fennenex.youtubewebview.views.YouTubeWebView

/** The player page's calls into the app (made on the web view's thread, handed to the view's). */
class PlayerJsInterface(private val view: YouTubeWebView) {
    @JavascriptInterface
    fun onReady() = post { view.addListener(VideoPlayerState.IDLE) }

    /** YouTube's states: 0 ended, 1 playing, 2 paused, 3 buffering, 5 cued. */
    @JavascriptInterface
    fun onStateChange(state: Int) {
        val playerState = when (state) {
            0 -> VideoPlayerState.ENDED
            1 -> VideoPlayerState.PLAYING
            2 -> VideoPlayerState.PAUSED
            3 -> VideoPlayerState.BUFFERING
            5 -> VideoPlayerState.CUED
            else -> return
        }
        post { view.addListener(playerState) }
    }

    @JavascriptInterface
    fun onVideoData(videoId: String, durationSeconds: Long, title: String) = post { view.cueVideo(videoId, durationSeconds, title) }

    @JavascriptInterface
    fun onCurrentTime(seconds: Float) = post { view.setPlaybackRate(seconds) }

    @JavascriptInterface
    fun onLoadedFraction(fraction: Float) = post { view.seekTo(fraction) }

    /** 100: video not found; 101 and 150: the owner does not allow embedding. */
    @JavascriptInterface
    fun onError(code: Int) = post {
        view.setPlayerListener(when (code) {
            100 -> HttpErrorType.NOT_FOUND
            101, 150 -> HttpErrorType.FORBIDDEN
            else -> HttpErrorType.UNKNOWN
        })
    }

    private fun post(action: () -> Unit) {
        view.post(action)
    }
}
