package unnamed

import android.app.Activity
import android.content.Context
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import com.fennenex.loginccid.Backend.RegIDInput

/**
 * The login SDK's settings, given once by the app at start, and its view of the session
 * (AuthManager keeps the session itself). One instance; the companion hands it out under the
 * names its callers use.
 */
class AppConfig private constructor() {
    var context: Context? = null
        private set
    var googleId: String? = null
        private set
    var regIdInput: RegIDInput? = null
        private set
    var version: String? = null
        private set
    var termsOfUseUrl: String = ""
        private set
    var privacyPolicyUrl: String = ""
        private set
    var trackers: Array<LoginTracker> = emptyArray()
        private set
    var googleLoginEnabled = false
        private set
    var facebookLoginEnabled = false
        private set
    var clientName: String? = null
        private set
    var appId: String? = null
        private set
    /** The account (settings) screens replace the plain login screen while a user is logged in. */
    val isAccountLoginEnabled get() = AuthManager.loggedIn
    var isAutofillEnabled = false
    var authMethod: AuthMethod? = null
        private set
    /** Opens the legal pages for the login screens. */
    var webNavigator: AdDisplayer? = null
        private set
    var theme: ThemeColors2? = null
        private set
    /** The client id that AuthManager.configureApple gave sign-in with Apple; empty (not configured) hides that option. */
    val appleClientId get() = runCatching { AuthManager.appleConfiguration.clientId }.getOrDefault("")

    // The names the login screens read these by.
    val themeColors get() = theme
    val colors get() = theme
    val colorPrefs get() = theme
    fun themeColors() = theme
    fun colorPrefs() = theme
    val adDisplayer get() = webNavigator
    val regID get() = regIdInput
    val profile get() = userProfile
    val isFacebookVisible get() = facebookLoginEnabled
    val isGoogleVisible get() = googleLoginEnabled
    fun hasUserData() = getUser() != null
    fun getUserData() = getUser()
    val currentUser get() = getUser()
    fun getLoginFragmentClass(): Class<out LoginFragment> = LoginFormFragment::class.java

    val regIDInput get() = regIdInput
    fun regIDInput() = regIdInput
    fun regIdInput() = regIdInput

    val isSessionValid get() = AuthManager.loggedIn
    @get:JvmName("token")
    val token get() = AuthManager.accessToken
    val userProfile get() = AuthManager.currentUser

    fun initialize(context: Context, googleId: String, regId: RegIDInput, version: String, termsOfUseUrl: String,
                   privacyPolicyUrl: String, trackers: Array<LoginTracker>, googleLoginEnabled: Boolean,
                   facebookLoginEnabled: Boolean, clientName: String, appId: String) {
        this.context = context.applicationContext
        this.googleId = googleId
        this.regIdInput = regId
        this.version = version
        this.termsOfUseUrl = termsOfUseUrl
        this.privacyPolicyUrl = privacyPolicyUrl
        this.trackers = trackers
        this.googleLoginEnabled = googleLoginEnabled
        this.facebookLoginEnabled = facebookLoginEnabled
        this.clientName = clientName
        this.appId = appId
        AuthManager.googleID = googleId
        AuthManager.restoreSession(context.applicationContext)
    }

    fun setAuthMethod(method: AuthMethod) { authMethod = method }
    fun setLinkOpener(opener: AdDisplayer) { webNavigator = opener }
    fun setThemeColors(colors: ThemeColors2) { theme = colors }

    /** Opens the login screen for a result (request 6777), on the page the action names. */
    fun startLogin(activity: Activity, action: AuthAction?) = LoginCCIDActivity.start(activity, action)

    fun setGoogleLoginEnabled(enabled: Boolean) { googleLoginEnabled = enabled }
    fun setFacebookLoginEnabled(enabled: Boolean) { facebookLoginEnabled = enabled }

    fun isLoggedIn() = AuthManager.loggedIn
    fun setLoggedIn(loggedIn: Boolean) { AuthManager.loggedIn = loggedIn }
    fun isUserLoggedIn() = isLoggedIn()
    fun getUser(): UserProfile? = AuthManager.currentUser
    fun currentUser(): UserProfile? = getUser()
    fun getToken(): String? = AuthManager.accessToken
    fun getUserToken(): String? = getToken()
    fun saveUser(user: UserProfile) = AuthManager.onUserDataUpdated(user)
    fun addAuthCallback(callback: AuthCallback) = AuthManager.addListener(callback)
    fun removeAuthCallback(callback: AuthCallback) = AuthManager.removeListener(callback)
    fun logout() = AuthManager.signOut2()
    /** Ends the session (the account sheet's log out). */
    fun clear() = logout()

    companion object {
        private val current = AppConfig()

        @JvmStatic fun getInstance() = current
        @get:JvmName("instanceValue")
        val instance get() = current
        val shared get() = current
        val config get() = current
        val appConfig get() = current
        val holder get() = Companion
        val configHolder get() = Companion
        fun config() = current
        fun get() = current
        fun instance() = current
        fun session() = current
        fun getSession() = current
    }
}
