/*
 * Opens the Sign in with Apple flow. show passes the shared AuthManager.appleConfiguration to
 * showSignIn. showSignIn builds a new SignInWithAppleService from the fragment manager, a fixed
 * tag string, that configuration and the caller's callback, then launches authentication.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.fennenex.loginccid.Backend.ExternalAuthProviders.LoginApple.SignInWithAppleService

class AppleSignInHelper {
    companion object {
    }

    public fun show(fragmentManager: FragmentManager, callback: RequestCallback) {
        showSignIn(fragmentManager, AuthManager.appleConfiguration, callback)
    }

    public fun showSignIn(fragmentManager: FragmentManager, appleConfiguration: SignInConfiguration, callback: RequestCallback) {
        SignInWithAppleService(
            fragmentManager,
            "SignInWithAppleButton-SignInWebViewDialogFragment",
            appleConfiguration,
            callback
        ).launchAuthentication()
    }
}
