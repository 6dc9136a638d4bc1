package unnamed

/**
 * The login flow's events, handed to the trackers the app gave AppConfig.initialize.
 */
object AnalyticsHelper {
    private fun track(event: String) {
        AppConfig.getInstance().trackers.forEach { it.trackLoginEvent(event) }
    }

    fun trackLogin() = track("login")
    fun trackUserDataLoaded() = track("user_data_loaded")
    fun trackFacebookUserData() = track("facebook_user_data")
    fun trackPasswordChanged() = track("password_changed")
    fun trackResendEmailConfirmation() = track("resend_email_confirmation")
    fun trackCancelEmailConfirmation() = track("cancel_email_confirmation")
    fun trackAccountRemoved() = track("account_removed")
    fun trackUserUpdated() = track("user_updated")
    fun trackGoogleSignIn() = track("google_sign_in")
    fun trackGoogleSignInRetry() = track("google_sign_in_retry")
    fun trackFacebookSignIn() = track("facebook_sign_in")
    fun trackAppleSignIn() = track("apple_sign_in")
    fun logSignUp(images: String) = track("sign_up_$images")
    fun logUpload(images: String) = track("upload_$images")
    fun imageLogLabel() = "with_image"
    fun coverLogLabel() = "with_cover"

    // Screens of the login flow, under the names each screen calls.
    val instance get() = this
    fun trackScreen() = track("screen_account_settings")
    fun trackLoginScreen() = track("screen_login")
    fun trackScreenView() = track("screen_sign_up")
    fun logChangePasswordScreen() = track("screen_change_password")
    fun trackDeleteAccountScreen() = track("screen_delete_account")
}

/** The login flow's events under the names the account screens call them by. */
typealias Tracker = AnalyticsHelper
typealias ScreenTracker = AnalyticsHelper
