package unnamed

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The in-app browser's client: unless the page may open external links, a link that the app's
 * own site-link screen handles (per the manifest) opens there instead of loading in the browser;
 * a failed main page calls onError.
 */
class BrowserWebViewClient(
    private val activity: Activity,
    private val isExternal: Boolean,
    private val onError: () -> Unit,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (isExternal) return false
        val intent = Intent(Intent.ACTION_VIEW, request.url).setPackage(activity.packageName)
        if (intent.resolveActivity(activity.packageManager) == null) return false
        activity.startActivity(intent)
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) onError()
    }
}
