package unnamed

import android.webkit.JavascriptInterface
import com.fennenex.youtubewebview.views.YouTubeWebView

/** The player page's calls into the app (made on the web view's thread, handed to the view's). */
class PlayerJsInterface(private val view: YouTubeWebView) {
    @JavascriptInterface
    fun onReady() = post { view.onStateChange(VideoPlayerState.IDLE) }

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
        post { view.onStateChange(playerState) }
    }

    @JavascriptInterface
    fun onVideoData(videoId: String, durationSeconds: Long, title: String) = post { view.onVideoData(videoId, durationSeconds, title) }

    @JavascriptInterface
    fun onCurrentTime(seconds: Float) = post { view.onCurrentTime(seconds) }

    @JavascriptInterface
    fun onLoadedFraction(fraction: Float) = post { view.onLoadedFraction(fraction) }

    /** 100: video not found; 101 and 150: the owner does not allow embedding. */
    @JavascriptInterface
    fun onError(code: Int) = post {
        view.onError(when (code) {
            100 -> HttpErrorType.NOT_FOUND
            101, 150 -> HttpErrorType.FORBIDDEN
            else -> HttpErrorType.UNKNOWN
        })
    }

    private fun post(action: () -> Unit) {
        view.post(action)
    }
}
