package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The web view that hosts the IFrame player page: it loads a video's page, drives the page's
 * player through JavaScript, and is moved between the inline and the full-screen containers.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class PlayerWebView(context: Context, private val exceptionListener: ExceptionListener) : WebView(context) {

    enum class SizeState { FULL_SIZE, SHRINKING, REDUCED_SIZE, EXPANDING }

    var sizeState: SizeState = SizeState.FULL_SIZE
        private set
    private var fixedSize = false

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    fun registerJsInterface(jsInterface: Any, name: String) = addJavascriptInterface(jsInterface, name)

    fun setFixedSize(fixed: Boolean) {
        fixedSize = fixed
    }

    /** A tap in compact mode swaps between the full player and the reduced one that shows the controls. */
    fun setCompactMode(compact: Boolean) {
        sizeState = if (compact && sizeState != SizeState.REDUCED_SIZE) SizeState.REDUCED_SIZE else SizeState.FULL_SIZE
    }

    fun setBottomOffset(height: Int) {
        if (!fixedSize) setPadding(0, 0, 0, height)
    }

    fun loadVideo(videoId: String?) {
        if (videoId == null) return
        try {
            loadDataWithBaseURL(BASE_URL, PAGE.replace("VIDEO_ID", videoId), "text/html", "utf-8", null)
        } catch (e: Exception) {
            exceptionListener.onException(e)
        }
    }

    fun play() = evaluateJavascript("player.playVideo()", null)

    fun pause() = evaluateJavascript("player.pauseVideo()", null)

    fun seekTo(seconds: Int) = evaluateJavascript("player.seekTo($seconds, true)", null)

    /** Stops the page, leaving a blank one. */
    fun clear() {
        stopLoading()
        loadUrl("about:blank")
    }

    fun resumeIn(context: Context) {
        onResume()
        play()
    }

    /** The player stays inline; the full-screen frames take the page's own full-screen view while it asks for one. */
    fun attachTo(parent: ViewGroup, content: ViewGroup) {
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                parent.visibility = View.VISIBLE
            }

            override fun onHideCustomView() {
                content.removeAllViews()
                parent.visibility = View.GONE
            }
        }
    }

    fun detach() {
        (parent as? ViewGroup)?.removeView(this)
        destroy()
    }

    companion object {
        const val BASE_URL = "https://www.youtube.com"

        /** The IFrame player page; its events call the app through JSInterface. */
        private val PAGE = """
            <!DOCTYPE html><html><body style="margin:0;background:#000">
            <div id="player"></div>
            <script src="https://www.youtube.com/iframe_api"></script>
            <script>
            var player;
            function onYouTubeIframeAPIReady() {
              player = new YT.Player('player', { width: '100%', height: '100%', videoId: 'VIDEO_ID',
                playerVars: { controls: 0, playsinline: 1, rel: 0 },
                events: {
                  onReady: function() {
                    var d = player.getVideoData();
                    JSInterface.onVideoData(d.video_id, Math.round(player.getDuration()), d.title);
                    JSInterface.onReady();
                    player.cueVideoById('VIDEO_ID');
                    setInterval(function() {
                      JSInterface.onCurrentTime(player.getCurrentTime());
                      JSInterface.onLoadedFraction(player.getVideoLoadedFraction());
                    }, 500);
                  },
                  onStateChange: function(e) { JSInterface.onStateChange(e.data); },
                  onError: function(e) { JSInterface.onError(e.data); }
                } });
            }
            </script></body></html>
        """.trimIndent()
    }
}
