/*
 * Keeps the app's single sign-in state and runs login by email, Apple, Facebook and Google against
 * the SignUpApi backend. A signInWith* call stores the caller's RequestListener and provider, then
 * starts a provider helper. The helper's token comes back through onTokenResult, onTokenReceived
 * or onMessage and is exchanged by socialLogin. onTokenLoaded then fetches the user, and
 * completeLogin saves token and user in tokenStore. Errors go to the single RequestListener, while
 * login, logout and user-data changes are posted on the main looper to every registered
 * AuthCallback. restoreSession reloads a saved session at start and is the only place here that
 * calls tokenStore.init.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.CountryDataOption
import com.fennenex.loginccid.Enums.AuthProviderType

object AuthManager : SignInListener, FacebookLoginHelper.LoginCallback, RequestCallback, SignUpApi.SignUpCallback {

    /**
     * Must be assigned before signInWithGoogle or googleId is used, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var googleID: String

    val tokenStore = AuthStorage()
    /**
     * Every read or change happens inside synchronized(listeners), and the notifiers iterate a
     * copy of the list.
     */
    private val listeners = ArrayList<AuthCallback>()

    var currentUser: UserProfile? = null
        private set

    /**
     * Defaults to CCID and is changed only by the signInWith* calls and signInWithGoogleToken.
     * restoreSession leaves it alone and puts the stored provider in savedProvider instead.
     */
    var currentProvider = AuthProviderType.CCID
        private set
    var accessToken: String? = null
        private set
    lateinit var appleConfiguration: SignInConfiguration
    /**
     * Holds the helper of the last facebookLogin, signInWithFacebook or signInWithGoogle call.
     * signOut2 and onActivityResult2 act on it and do nothing while it is null, and Apple sign-in
     * does not replace it.
     */
    private var authClient: AuthResultListener? = null
    var savedProvider: AuthProviderType? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    var loggedIn = false
    var isSigningIn = false
    /**
     * This is a single slot that each signInWith* call replaces, so late results of an earlier
     * attempt go to the newest listener.
     */
    private var requestListener: RequestListener? = null
    var isVerified = false

    interface RequestListener {
        fun onRequestResult(loginCode: ApiCode, response: Any?)
    }

    // The names the login screens call these by.
    val userData get() = currentUser
    val googleId get() = googleID
    fun loginWithEmail(email: String, password: String, listener: RequestListener) = signInWithEmail(email, password, listener)
    fun loginWithApple(fragmentManager: FragmentManager, listener: RequestListener) = signInWithApple(fragmentManager, listener)
    fun loginWithFacebook(activity: Activity, listener: RequestListener) = signInWithFacebook(activity, listener)
    fun loginWithGoogle(activity: Activity, listener: RequestListener) = signInWithGoogle(activity, listener)
    fun requestCountries(listener: RequestListener) = fetchCountries(listener)
    /**
     * Wraps the lambda in a RequestListener so callers can pass a function, and
     * fetchFacebookUserData does the same for facebookLogin.
     */
    fun fetchDataOptions(result: (ApiCode, Any?) -> Unit) = fetchCountries(object : RequestListener {
        override fun onRequestResult(loginCode: ApiCode, response: Any?) = result(loginCode, response)
    })
    fun fetchFacebookUserData(activity: Activity, result: (ApiCode, Any?) -> Unit) = facebookLogin(activity, object : RequestListener {
        override fun onRequestResult(loginCode: ApiCode, response: Any?) = result(loginCode, response)
    })

    fun notifyListener(apiCode: ApiCode) {
        requestListener?.onRequestResult(apiCode, null)
    }

    /**
     * Unlike signInWithFacebook, this leaves requestListener and currentProvider unchanged.
     */
    fun facebookLogin(activity: Activity, listener: RequestListener) {
        val facebookLoginHelper = FacebookLoginHelper(FacebookLoginCallback(listener))
        facebookLoginHelper.login(activity)
        authClient = facebookLoginHelper
    }

    /**
     * Builds appleConfiguration with every scope and response type, and the lateinit field stays
     * unset until this runs.
     */
    fun configureApple(clientId: String, redirectId: String) {
        appleConfiguration = SignInConfiguration.Builder()
            .clientId(clientId)
            .redirectUri(redirectId)
            .scope(SignInConfiguration.Scope.ALL)
            .responseType(SignInConfiguration.ResponseType.ALL)
            .build()
    }

    /**
     * Handles four cases, after first reloading isSigningIn from the stored flag. A token with a
     * user restores the session at once and still refetches the user if no provider was stored. A
     * token without a user is checked by fetching the user. A user without a token is cleared by
     * notifyLogout, and neither does nothing.
     */
    fun restoreSession(context: Context) {
        tokenStore.init(context)
        isSigningIn = tokenStore.isSmartLockEnabled()

        // check if user previously logged in
        val token = tokenStore.getToken()
        if (token != null) {
            val user = tokenStore.getUser()
            if (user != null) {
                accessToken = token
                currentUser = user
                loggedIn = true
                val providerType = tokenStore.getAuthProviderType()
                if (providerType != null) {
                    savedProvider = providerType
                } else {
                    SignUpApi.instance().fetchUserData(SessionRestoreCallback(token))
                }
                return
            }
            // loggedIn stays false until SessionRestoreCallback receives a non-null user, so a
            // failed fetch leaves the app logged out without telling anyone.
            SignUpApi.instance().fetchUserData(SessionRestoreCallback(token))
            return
        }
        if (tokenStore.getUser() != null) {
            notifyLogout()
        }
    }

    /**
     * The provider type is stored before the request starts, so it is saved even if the login
     * fails. The backend reply comes back through this object's SignUpApi callbacks.
     */
    fun signInWithEmail(email: String, password: String, listener: RequestListener) {
        this.requestListener = listener
        currentProvider = AuthProviderType.CCID
        tokenStore.setAuthProviderType(currentProvider)
        SignUpApi.instance().login(email, password, this)
    }

    /**
     * AppleSignInHelper reports back through onMessage, onError and onComplete, and the provider
     * type is stored only when onMessage gets the id token.
     */
    fun signInWithApple(fragmentManager: FragmentManager, listener: RequestListener) {
        this.requestListener = listener
        currentProvider = AuthProviderType.APPLE
        AppleSignInHelper().show(fragmentManager, this)
    }

    /**
     * The helper calls onTokenResult below, and keeping it in authClient lets onActivityResult2
     * hand it the login activity's result.
     */
    fun signInWithFacebook(activity: Activity, listener: RequestListener) {
        this.requestListener = listener
        currentProvider = AuthProviderType.FACEBOOK
        val facebookLoginHelper = FacebookLoginHelper(this)
        facebookLoginHelper.login(activity)
        authClient = facebookLoginHelper
    }

    fun signInWithGoogle(activity: Activity, listener: RequestListener) {
        this.requestListener = listener
        currentProvider = AuthProviderType.GOOGLE
        val googleSignInHelper = GoogleSignInHelper(this, googleID)
        googleSignInHelper.signIn(activity)
        authClient = googleSignInHelper
    }

    /**
     * Unlike notifyLogout, this signs the provider helper out first and tells listeners
     * onLoggedOut rather than onLoginFailed.
     */
    fun signOut2() {
        authClient?.signOut()
        clearSession()
        synchronized(listeners) {
            val listenersCopy = ArrayList(listeners)
            for (authCallback in listenersCopy) {
                mainHandler.post(SignOutNotifier(authCallback))
            }
        }
    }

    /**
     * Forwards the result to the helper started last, and a result arriving before any helper
     * sign-in is ignored.
     */
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent) {
        authClient?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Exchanges a Facebook token without the helper, and requestListener and currentProvider stay
     * as they were. regIdInput() must be non-null, or the !! throws NullPointerException.
     */
    fun signInWithFacebookToken(token: String) {
        tokenStore.setAuthProviderType(AuthProviderType.FACEBOOK)
        SignUpApi.instance().socialLogin(token, AppSession.instance().regIdInput()!!.appProvider.getProvider(), this)
    }

    /**
     * The token is always kept, but saving and notifying happen only on the first login that has a
     * user. If loggedIn is already true, a second call just replaces accessToken and tells no
     * listener. The notifiers run on the main thread after the lock is released.
     */
    fun completeLogin(token: String, user: UserProfile?) {
        accessToken = token
        if (!loggedIn && user != null) {
            loggedIn = true
            AppSession.instance().setLoggedIn(true)
            tokenStore.saveToken(token)
            tokenStore.saveUser(user)
            currentUser = user
            synchronized(listeners) {
                val listenersCopy = ArrayList(listeners)
                for (authCallback in listenersCopy) {
                    mainHandler.post(LoginSuccessNotifier(authCallback, user))
                }
            }
        }
    }

    /**
     * Sets the provider and isSigningIn itself but not requestListener, so errors go to whatever
     * listener the last sign-in left.
     */
    fun signInWithGoogleToken(token: String) {
        isSigningIn = true
        // Persisting the flag makes restoreSession set isSigningIn again after a restart.
        tokenStore.setSmartLockEnabled(true)
        tokenStore.setAuthProviderType(AuthProviderType.GOOGLE)
        currentProvider = AuthProviderType.GOOGLE
        AnalyticsHelper.trackGoogleSignIn()
        SignUpApi.instance().socialLogin(token, SocialProvider.GPLUS, this)
    }

    /**
     * Duplicates by equals are ignored, so each listener hears each event once.
     */
    fun addListener(listener: AuthCallback) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * Stores the new profile both in memory and in tokenStore before the listeners are told.
     */
    fun onUserDataUpdated(userData: UserProfile) {
        currentUser = userData
        tokenStore.saveUser(userData)
        synchronized(listeners) {
            val listenersCopy = ArrayList(listeners)
            for (authCallback in listenersCopy) {
                mainHandler.post(UserDataUpdateNotifier(authCallback, userData))
            }
        }
    }

    /**
     * Clears everything through clearSession, then each listener gets onLoginFailed.
     * restoreSession uses this when a user is stored without a token.
     */
    fun notifyLogout() {
        clearSession()
        synchronized(listeners) {
            val listenersCopy = ArrayList(listeners)
            for (authCallback in listenersCopy) {
                mainHandler.post(LogoutNotifier(authCallback))
            }
        }
    }

    fun removeListener(listener: AuthCallback) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * The result is handled by UserDataRefreshCallback.
     */
    fun refreshUserData() {
        SignUpApi.instance().fetchUserData(UserDataRefreshCallback())
    }

    /**
     * Although it is nested without inner, it still reaches tokenStore, currentUser and listeners
     * because AuthManager is an object.
     */
    class UserDataRefreshCallback : SignUpApi.SignUpCallback {
        class UserDataPostNotifier(
            private val callback: AuthCallback,
            private val user: UserProfile
        ) : Runnable {
            override fun run() {
                callback.onUserDataUpdated(user)
            }
        }

        override fun onUserDataLoaded(code: ApiCode, user: UserProfile?) {
            // A failed code or a null user leaves the cached profile untouched and notifies
            // nobody.
            if (code == ApiCode.NO_ERROR && user != null) {
                tokenStore.saveUser(user)
                currentUser = user
                synchronized(listeners) {
                    val listenersCopy = ArrayList(listeners)
                    for (authCallback in listenersCopy) {
                        mainHandler.post(UserDataPostNotifier(authCallback, user))
                    }
                }
            }
        }

        override fun onTokenLoaded(code: ApiCode, token: String) {}

        override fun onCountriesLoaded(code: ApiCode, countriesList: ArrayList<CountryDataOption>) {}
    }

    /**
     * Clears the flag in memory and on disk, so the next restoreSession starts with isSigningIn
     * false.
     */
    fun resetSigningIn() {
        isSigningIn = false
        tokenStore.setSmartLockEnabled(false)
    }

    /**
     * Resets every session field and the stored credentials. revokeFacebookPermissions only starts
     * an async request, so the Facebook logout finishes after this returns.
     */
    fun clearSession() {
        isSigningIn = false
        tokenStore.setSmartLockEnabled(false)
        loggedIn = false
        currentUser = null
        accessToken = null
        revokeFacebookPermissions()
        tokenStore.clearCredentials()
    }


    private class LogoutNotifier(private val callback: AuthCallback) : Runnable {
        override fun run() {
            callback.onLoginFailed()
        }
    }

    private class SignOutNotifier(private val listener: AuthCallback) : Runnable {
        override fun run() {
            listener.onLoggedOut()
        }
    }

    private class LoginSuccessNotifier(
        private val listener: AuthCallback,
        private val user: UserProfile
    ) : Runnable {
        /**
         * currentProvider is read when the runnable runs, not when it was posted, so the listener
         * sees any provider change made in between.
         */
        override fun run() {
            listener.onLoggedIn(user, currentProvider)
        }
    }

    private class UserDataUpdateNotifier(
        private val listener: AuthCallback,
        private val user: UserProfile
    ) : Runnable {
        override fun run() {
            listener.onUserDataUpdated(user)
        }
    }

    /**
     * onTokenLoaded uses this for every backend token, whatever the provider, and it keeps that
     * token for completeLogin.
     */
    private class GoogleTokenCallback(
        private val token: String
    ) : SignUpApi.SignUpCallback {
        private fun completeTokenLogin(accessToken: String, user: UserProfile?) {
            completeLogin(accessToken, user)
        }

        override fun onUserDataLoaded(code: ApiCode, user: UserProfile?) {
            // Posted so that completeLogin and the listener run on the main thread.
            mainHandler.post {
                if (user != null) {
                    completeTokenLogin(token, user)
                } else {
                    // An existing session keeps its token, and only a failed first login drops the
                    // new one. A NO_ERROR code with a null user becomes INTERNAL_ERROR, so the
                    // listener never sees success without a profile. Any other code is passed on
                    // unchanged.
                    if (!loggedIn) accessToken = null
                    notifyListener(if (code == ApiCode.NO_ERROR) ApiCode.INTERNAL_ERROR else code)
                }
            }
        }

        override fun onTokenLoaded(code: ApiCode, token: String) {}

        override fun onCountriesLoaded(code: ApiCode, countriesList: ArrayList<CountryDataOption>) {}
    }

    /**
     * restoreSession creates this with the stored token. A null user changes nothing and notifies
     * nobody, whatever the code.
     */
    private class SessionRestoreCallback(private val token: String) : SignUpApi.SignUpCallback {
        override fun onUserDataLoaded(code: ApiCode, user: UserProfile?) {
            user?.let {
                tokenStore.saveUser(it)
                currentUser = it
                accessToken = token
                loggedIn = true
                tokenStore.getAuthProviderType()?.let { provider -> savedProvider = provider }
            }
        }

        override fun onTokenLoaded(code: ApiCode, token: String) {}

        override fun onCountriesLoaded(code: ApiCode, countriesList: ArrayList<CountryDataOption>) {}
    }

    /**
     * Posts the country list to the main thread before calling the listener, so the listener
     * always runs there.
     */
    private class CountryListenerAdapter(
        private val listener: RequestListener
    ) : SignUpApi.SignUpCallback {
        private fun notifyCountries(code: ApiCode, countriesList: ArrayList<CountryDataOption>) {
            listener.onRequestResult(code, countriesList)
        }

        override fun onCountriesLoaded(code: ApiCode, countriesList: ArrayList<CountryDataOption>) {
            mainHandler.post {
                notifyCountries(code, countriesList)
            }
        }

        override fun onTokenLoaded(code: ApiCode, token: String) {}
        override fun onUserDataLoaded(code: ApiCode, user: UserProfile?) {}
    }

    fun fetchCountries(listener: RequestListener) {
        SignUpApi.instance().fetchCountries(CountryListenerAdapter(listener))
    }

    /**
     * Does nothing without a current Facebook token, so other sessions only clear local state. The
     * Graph DELETE on /me/permissions/ removes the app's permissions for that user.
     */
    private fun revokeFacebookPermissions() {
        val currentToken = AccessToken.getCurrentAccessToken()
        if (currentToken != null) {
            GraphRequest(
                currentToken,
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                { onPermissionsRevoked(it) }
            ).executeAsync()
        }
    }

    // Once the permissions are revoked, the local session is logged out too
    private fun onPermissionsRevoked(response: GraphResponse) {
        // The response is not inspected, so the local Facebook logout happens whether the DELETE
        // succeeded or failed.
        LoginManager.getInstance().logOut()
    }


    /**
     * Used by facebookLogin. It only fetches the Facebook profile for the listener and never logs
     * in with the backend. A null token reports INTERNAL_ERROR with an empty UserProfile, not
     * null.
     */
    private class FacebookLoginCallback(
        private val listener: RequestListener
    ) : FacebookLoginHelper.LoginCallback {
        override fun onTokenResult(token: AccessToken?) {
            if (token != null) {
                SignUpApi.instance().fetchFacebookUserData(token, FacebookUserDataCallback(listener))
            } else {
                listener.onRequestResult(ApiCode.INTERNAL_ERROR, UserProfile())
            }
        }

        private class FacebookUserDataCallback(
            private val listener: RequestListener
        ) : SignUpApi.SignUpUserDataCallback {
            override fun onUserData(code: ApiCode, userData: TextHolder) {
                listener.onRequestResult(code, userData)
            }
        }
    }

    /**
     * A null token is reported as INTERNAL_ERROR on the main thread without calling the backend.
     * Otherwise the Facebook token is exchanged through socialLogin, which also needs a non-null
     * regIdInput().
     */
    override fun onTokenResult(token: AccessToken?) {
        if (token != null) {
            println("SignInFacebookResult")
            tokenStore.setAuthProviderType(AuthProviderType.FACEBOOK)
            AnalyticsHelper.trackFacebookSignIn()
            SignUpApi.instance().socialLogin(token.token, AppSession.instance().regIdInput()!!.appProvider.getProvider(), this)
        } else {
            mainHandler.post { notifyInternalError() }
        }
    }

    /**
     * A null Google token becomes INTERNAL_ERROR on the main thread, and a non-null one is sent to
     * the backend as SocialProvider.GPLUS.
     */
    override fun onTokenReceived(token: String?) {
        if (token != null) {
            AnalyticsHelper.trackGoogleSignInRetry()
            tokenStore.setAuthProviderType(AuthProviderType.GOOGLE)
            SignUpApi.instance().socialLogin(token, SocialProvider.GPLUS, this)
        } else {
            mainHandler.post { notifyGoogleTokenMissing() }
        }
    }

    /**
     * Both this and notifyGoogleTokenMissing send INTERNAL_ERROR with no payload to the current
     * request listener.
     */
    private fun notifyInternalError() {
        requestListener?.onRequestResult(ApiCode.INTERNAL_ERROR, null)
    }

    private fun notifyGoogleTokenMissing() {
        requestListener?.onRequestResult(ApiCode.INTERNAL_ERROR, null)
    }

    /**
     * Only passes the profile to the listeners, and unlike onUserDataUpdated it neither caches nor
     * saves it.
     */
    override fun onUserDataLoaded(code: ApiCode, user: UserProfile?) {
        if (code == ApiCode.NO_ERROR && user != null) {
            synchronized(listeners) {
                val listenersCopy = ArrayList(listeners)
                for (authCallback in listenersCopy) {
                    mainHandler.post(UserDataNotifier(authCallback, user))
                }
            }
        }
    }

    private class UserDataNotifier(
        private val listener: AuthCallback,
        private val user: UserProfile
    ) : Runnable {
        override fun run() {
            listener.onUserDataUpdated(user)
        }
    }

    /**
     * IMAGE_NOT_UPLOADED still counts as success, so such a login goes on. The token is kept
     * before the user fetch, and GoogleTokenCallback clears it again if the fetch finds no user
     * and nobody is logged in. Other codes go straight to the request listener on the main thread.
     */
    override fun onTokenLoaded(code: ApiCode, token: String) {
        if (code == ApiCode.NO_ERROR || code == ApiCode.IMAGE_NOT_UPLOADED) {
            accessToken = token
            SignUpApi.instance().fetchUserData(GoogleTokenCallback(token))
        } else {
            mainHandler.post { notifyListener(code) }
        }
    }

    override fun onCountriesLoaded(code: ApiCode, countriesList: ArrayList<CountryDataOption>) {}

    /**
     * The backend receives Apple's id token, not the authorization code.
     */
    override fun onMessage(authorizationCode: String, idToken: String) {
        tokenStore.setAuthProviderType(AuthProviderType.APPLE)
        AnalyticsHelper.trackAppleSignIn()
        SignUpApi.instance().socialLogin(idToken, SocialProvider.APPLE, this)
    }

    /**
     * Apple errors reach the request listener directly on the calling thread, not through
     * mainHandler.
     */
    override fun onError(error: Throwable) {
        requestListener?.onRequestResult(ApiCode.INTERNAL_ERROR, null)
    }

    /**
     * This NO_ERROR comes from the Apple helper finishing and is reported apart from the backend
     * login started in onMessage.
     */
    override fun onComplete() {
        requestListener?.onRequestResult(ApiCode.NO_ERROR, null)
    }

}
