/*
 * Hosts an in-app WebView browser that loads a URL taken from the launching intent and shows the
 * page title, a shortened address and an HTTPS marker in a top bar. onCreate binds the views and
 * configures the WebView, setting the session and cookie-policy cookies before the first load.
 * onResume attaches a chrome client that drives the title and the progress bar, and onPause
 * detaches it. Back navigation walks the WebView history before leaving the screen, and the
 * overflow button opens an options dialog that can reload the page.
 */
package com.fennenex.cifraclub.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.frontend.ButteryProgressBar
import unnamed.AppConfig
import unnamed.BrowserOptionsDialog
import unnamed.BrowserWebViewClient
import unnamed.CookiePolicyManager
import unnamed.showIf

class WebBrowserActivity : BaseActivity() {

    private lateinit var webView: WebView
    private lateinit var topBar: ConstraintLayout
    private lateinit var closeButton: ImageView
    private lateinit var httpsIcon: ImageView
    private lateinit var titleText: TextView
    private lateinit var urlText: TextView
    private lateinit var progressBar: ButteryProgressBar
    private lateinit var overflow: ImageView
    private lateinit var textError: TextView

    override fun onDestroy() {
        (window.decorView as ViewGroup).removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    private fun bindViews() {
        webView = findViewById(R.id.web_view)!!
        topBar = findViewById(R.id.browser_top_bar)!!
        closeButton = findViewById(R.id.close_button)!!
        httpsIcon = findViewById(R.id.https_icon)!!
        titleText = findViewById(R.id.page_title)!!
        urlText = findViewById(R.id.page_url)!!
        progressBar = findViewById(R.id.progress_bar)!!
        overflow = findViewById(R.id.overflow)!!
        textError = findViewById(R.id.error_message)!!
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.settings.userAgentString = USER_AGENT
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true

        // Cookies are set before showUrl so the first request already carries them; a null token
        // yields the cookie "jwt=".
        if (AppConfig.getInstance().isUserLoggedIn()) {
            setCookie("jwt", AppConfig.getInstance().getUserToken().orEmpty())
        }
        if (CookiePolicyManager.isCookiePolicyAccepted(this)) {
            setCookie("cc-cookie-policy", "true")
        }

        val url = intent.getStringExtra(URL) ?: intent?.data?.buildUpon()?.scheme("https").toString()
        val isExternal = intent.getBooleanExtra(EXTERNAL_LINKS, false)
        showUrl(url)
        // The trailing lambda replaces the WebView with the error message.
        webView.webViewClient = BrowserWebViewClient(this, isExternal) {
            webView.visibility = View.GONE
            textError.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            // Clears the current title so it is not shown for the previous page; the new one
            // arrives through onReceivedTitle.
            updateTitle(null)
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_browser)
        bindViews()
        setupWebView()
        closeButton.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        // Removing the chrome client stops title and progress callbacks from touching views while
        // paused; onResume installs a fresh one, which also resets isProgressDone.
        webView.webChromeClient = null
        pauseWebView()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.webChromeClient = object : WebChromeClient() {
            var isProgressDone = false

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The progress bar is hidden 3 seconds after progress first reaches 100, and only
                // once per chrome client instance.
                if (newProgress == 100 && !isProgressDone) {
                    isProgressDone = true
                    Handler().postDelayed({ setProgressVisible(false) }, 3000L)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                updateTitle(title)
                super.onReceivedTitle(view, title)
            }
        }
        webView.onResume()
    }

    fun showUrl(url: String) {
        progressBar.visibility = View.VISIBLE
        webView.loadUrl(url)
        httpsIcon.showIf(url.startsWith("https"))
        urlText.text = shortenUrl(url)
        titleText.visibility = View.GONE
        // The listener captures this url, so the dialog gets the address passed to showUrl, not
        // pages reached later by following links.
        overflow.setOnClickListener { showShareDialog(url) }
    }

    private fun pauseWebView() {
        // Only when the activity is finishing is loading stopped and the page blanked; a plain
        // pause keeps the current page.
        if (isFinishing) {
            webView.stopLoading()
            webView.loadUrl("")
        }
        webView.onPause()
    }

    /**
     * Set a value in a cookie of given key
     */
    private fun setCookie(key: String, value: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()
        // The leading dot scopes the cookie to the domain and its subdomains.
        cookieManager.setCookie(".chordsite.example", "$key=$value")

        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * Controls wether the progress bar is visible
     */
    private fun setProgressVisible(isVisible: Boolean) {
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Update the title shown in the top bar; null hides it
     */
    private fun updateTitle(title: String?) {
        // Fades the title's appearance or disappearance over 300 ms.
        TransitionManager.beginDelayedTransition(topBar, Fade().setDuration(300))
        titleText.visibility = if (title == null) View.GONE else View.VISIBLE
        titleText.text = title ?: ""
    }

    private fun shortenUrl(url: String) =
        url
            .substring(url.indexOfFirst { it == ':' }.takeIf { it >= 0 && it != url.length }?.let { it + 1 } ?: 0)
            .removePrefix("//")
            .removePrefix("www.")
            .removeSuffix("/")

    private fun showShareDialog(url: String) {
        // The dialog's callback reloads the current page.
        BrowserOptionsDialog(url) { reload() }.show(this)
    }

    private fun reload() = webView.reload()

    companion object {
        // Intent extra keys: the address to open and whether links are treated as external.
        const val URL = "URL"
        const val EXTERNAL_LINKS = "externalLinks"
        private const val USER_AGENT = "CifraClubAndroid"
    }
}
