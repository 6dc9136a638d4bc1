package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.fennenex.loginccid.Backend.ExternalAuthProviders.LoginApple.SignInWithAppleService.AuthenticationAttempt

/**
 * Shows the Sign in with Apple page and hands back the code and id token that its redirect carries.
 */
class AppleAuthFragment : DialogFragment() {
    private var callback: ((SignInResult) -> Unit)? = null

    private val attempt get() = requireArguments().getParcelable<AuthenticationAttempt>(ATTEMPT)!!

    fun setCallback(callback: (SignInResult) -> Unit) {
        this.callback = callback
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String) = onRedirect(Uri.parse(url))
            }
            loadUrl(attempt.authenticationUri)
        }

    /** True when the page went to the redirect address, whose result then ends the dialog. */
    fun onRedirect(uri: Uri): Boolean {
        if (!uri.toString().startsWith(attempt.redirectUri)) return false
        val code = uri.getQueryParameter("code")
        val idToken = uri.getQueryParameter("id_token")
        callback?.invoke(
            when {
                uri.getQueryParameter("state") != attempt.state -> SignInResult.Failure(IllegalStateException("state mismatch"))
                code != null && idToken != null -> SignInResult.Success(code, idToken)
                else -> SignInResult.Failure(IllegalStateException(uri.getQueryParameter("error") ?: "no code"))
            }
        )
        dismissAllowingStateLoss()
        return true
    }

    companion object {
        private const val ATTEMPT = "attempt"

        fun newInstance(attempt: AuthenticationAttempt) = AppleAuthFragment().apply {
            arguments = Bundle().apply { putParcelable(ATTEMPT, attempt) }
        }
    }
}
