/*
 * Hosts an embedded video player page in a WebView and drives it through javascript: URLs.
 * Construction calls setUpWebView, which sets up the view, installs the clients and loads the
 * player HTML from assets. After that, playVideo, pausePlayer, seekTo2, loadVideo2 and
 * destroyPlayer call functions in that page through super.loadUrl. The WebViewClient sorts
 * navigation: control commands get default handling, watch links are swallowed, and other URLs go
 * to an outside app. The public single-argument loadUrl does nothing, so only this class's own
 * calls reach the page.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import java.io.ByteArrayOutputStream
import java.io.IOException

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class YouTubePlayerView(context: Context) : WebView(context) {

    // The listener is not stored; reading it always gives null
    var listener: PlayerListener?
        get() = null
        set(value) {}

    interface PlayerListener {

    }

    companion object {

        private val TAG = YouTubePlayerView::class.java.simpleName

    }

    init {
        // Runs on construction, so the player page starts loading as soon as the view exists.
        setUpWebView(context, null)
    }

    private fun loadBlankPage() {
        // Calls super because this class's own loadUrl(String) ignores every call.
        super.loadUrl("about:blank")
    }

    fun setUpWebView(context: Context?, attrs: AttributeSet?) {
        // A null context leaves the view unconfigured with no page loaded.
        context ?: return
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isNestedScrollingEnabled = false

        // In the layout editor only the scroll settings apply, and no clients, settings or page
        // are set up.
        if (isInEditMode) return

        // A 16 by 9 bitmap filled with black is returned as the default video poster, so the
        // poster is plain black at a 16:9 shape.
        val image = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)
        image.eraseColor(ContextCompat.getColor(context, R.color.black))
        webChromeClient = PlayerChromeClient(image)

        webViewClient = object: WebViewClient() {
            private fun openUri(uri: Uri) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // NEW_TASK is added because this context need not be an Activity.
                context.startActivity(intent)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Control commands get the default handling. Watch links return true, so nothing
                // loads or opens. Any other URL opens in an outside app and returns true, so the
                // WebView does not load it.
                if (matchesControlCommand(url)) {
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    if (isYoutubeWatchUrl(url)) {
                        // Ignore
                        listener?.let {}
                        return true
                    } else {
                        openUri(Uri.parse(url))
                        return true
                    }
                }
            }

            @SuppressLint("NewApi")
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (matchesControlCommand(request.url.toString())) {
                    return super.shouldOverrideUrlLoading(view, request)
                } else {
                    if (isYoutubeWatchUrl(request.url.toString())) {
                        // Ignore
                        listener?.let { }
                        return true
                    } else {
                        openUri(request.url)
                        return true
                    }
                }
            }
        }

        // Cache and history are cleared, and caching is turned off below, so each setup loads the
        // page fresh.
        clearCache(true)
        clearHistory()

        with (settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Lets media start without a user tap, so playVideo can begin playback from code.
            mediaPlaybackRequiresUserGesture = false
        }

        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        loadPlayerPage(context)
    }

    fun setVideoContainers(parent: ViewGroup, content: ViewGroup) {
        // Replaces the PlayerChromeClient set in setUpWebView with a client built from the two
        // containers.
        webChromeClient = FullscreenChromeClient(parent, content)
    }

    /**
     * @param file relative path to file in assets.
     */
    fun readAssetFile(context: Context, file: String): String? {
        val contents = StringBuilder()

        try {
            val inputStream = context.assets.open(file)

            // Reads in 1024-byte chunks until read returns -1. For example, a 2500-byte file takes
            // reads of 1024, 1024 and 452.
            var bytes = ByteArray(1024)
            val buffer = ByteArrayOutputStream()

            var count = inputStream.read(bytes)
            while (count != -1) {
                buffer.write(bytes, 0, count)

                bytes = ByteArray(1024)
                count = inputStream.read(bytes)
            }

            inputStream.close()
            val data = String(buffer.toByteArray(), Charsets.UTF_8)
            // Leading and trailing characters at or below the space code, such as newlines and
            // tabs, are removed.
            contents.append(data.trim { it <= ' ' })
            return contents.toString()
        } catch (e: IOException) {
            // On a read error the stack trace is printed and null is returned, which makes
            // loadPlayerPage stop.
            e.printStackTrace()
        }

        return null
    }

    fun matchesControlCommand(url: String): Boolean {
        // Matches by prefix with exactly one space after the colon, so "javascript:play()" does
        // not match.
        return url.startsWith("javascript: play")
                || url.startsWith("javascript: pause")
                || url.startsWith("javascript: loadVideo")
                || url.startsWith("javascript: seekTo")
                || url.startsWith("javascript: ping")
    }

    fun isYoutubeWatchUrl(url: String): Boolean {
        // A plain substring test, so the text can appear anywhere in the URL, even inside a query
        // parameter.
        val youtubePrefix = "youtube.com/watch?v="
        return url.contains(youtubePrefix)
    }

    fun loadVideo2(videoId: String?) {
        // A null id sends nothing to the page.
        if (videoId != null) {
            // Escaped so the id cannot end the JavaScript string literal
            val escapedId = videoId.replace("\\", "\\\\").replace("'", "\\'")
            // For example, the id a'b is sent as loadVideo('a\'b').
            super.loadUrl("javascript: loadVideo('$escapedId')")
        }
    }

    fun seekTo2(position: Long) {
        // The number goes into the script as it is, so 30 gives javascript: seekTo(30).
        super.loadUrl("javascript: seekTo($position)")
    }

    private fun loadPlayerPage(context: Context) {
        val html = readAssetFile(context, "youtube_player.html")
        // Without the asset file nothing is loaded and the current page stays.
        if (html == null) {
            return
        }

        // Loads about:blank first, then the HTML from memory, with the same URL as base and
        // history URL, so relative references in the page resolve against that base.
        loadBlankPage()
        loadDataWithBaseURL("https://static.example/", html, "text/html", "UTF-8", "https://static.example/")
    }

    fun playVideo() {
        super.loadUrl("javascript: play()")
    }
    fun postLoadPlayer(context: Context) {
        // post defers the load through the view's message queue, so it runs after the work now on
        // the UI thread.
        post {
            loadPlayerPage(context)
        }
    }

    fun destroyPlayer() {
        super.loadUrl("javascript: destroy()")
    }

    fun pausePlayer() {
        super.loadUrl("javascript: pause()")
    }

    // Outside calls are ignored; the player pages are loaded through super.loadUrl only
    override fun loadUrl(url: String) {
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        // This overload with headers still reaches WebView, unlike the single-argument one.
        super.loadUrl(url, additionalHttpHeaders)
    }

    // GONE is not passed on to the WebView
    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility != View.GONE) {
            super.onWindowVisibilityChanged(visibility)
        }
    }

    class PlayerChromeClient(private val image: Bitmap) : WebChromeClient() {

        override fun getDefaultVideoPoster(): Bitmap {
            return image
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            super.onConsoleMessage(consoleMessage)
            // Error-level console messages return true, marking them as handled, and other levels
            // return false.
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                val message = "WebView message: ${consoleMessage.messageLevel()} - ${consoleMessage.message()}"
                return true
            }
            return false
        }
    }
}
