/*
 * Shows one ContentWebView as the sole item of a RecyclerView. A listener hides the view when
 * loading fails and shows it once a page finishes, and then refreshes the adapter. Each load call
 * first stores an error callback, which the listener invokes on error.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView

class WebViewAdapter(context: Context) : RecyclerView.Adapter<WebViewAdapter.WebViewHolder>() {
    /**
     * One view instance is created per adapter and handed to each holder it creates.
     */
    private var webView: ContentWebView = ContentWebView(context).apply {
        setWebViewListener(object : ContentWebView.WebViewListener {
            override fun onPageStarted(view: WebView, url: String) {
            }

            override fun onError(view: WebView, code: Int, description: String) {
                this@apply.visibility = View.GONE
                errorFeedback?.invoke()
            }

            override fun onPageFinished(view: WebView, url: String) {
                this@apply.visibility = View.VISIBLE
                // Refreshes the single item after the page loads, so the list lays it out again
                // now that it is visible.
                notifyDataSetChanged()
            }
        })
    }

    fun loadUrl(url: String, errorFeedback: () -> Unit) {
        this.errorFeedback = errorFeedback
        webView.loadPageUrl(SongUrlHelper.instance.buildSongApiUrl(url))
    }
    /**
     * Stays null until the first load call, and each later load replaces the earlier callback.
     */
    private var errorFeedback: (() -> Unit)? = null

    fun loadHtml(datum: String?, errorFeedback: () -> Unit) {
        this.errorFeedback = errorFeedback
        // Null or empty HTML skips loading and reports failure through the callback at once.
        if (!datum.isNullOrEmpty()) webView.loadHtmlData(datum!!) else errorFeedback()
    }

    override fun onBindViewHolder(holder: WebViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WebViewHolder(webView)
    override fun getItemCount() = 1

    open class WebViewHolder(v: View) : RecyclerView.ViewHolder(v)

    fun setZoom(newZoomValue: Int) {
        webView.applyZoom(newZoomValue)
    }
}
