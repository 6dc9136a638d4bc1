package unnamed

import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The in-app browser's client: unless the page may open external links, a link that IntentLauncher
 * turns into an app screen (the app's site, a video) opens there instead of loading in the browser;
 * a failed main page calls onError.
 */
class BrowserWebViewClient(
    private val activity: Activity,
    private val isExternal: Boolean,
    private val onError: () -> Unit,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (isExternal) return false
        val intent = IntentLauncher.createIntentForUrl(request.url.toString(), activity) ?: return false
        return IntentLauncher.startActivitySafely(intent, activity)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) onError()
    }
}
