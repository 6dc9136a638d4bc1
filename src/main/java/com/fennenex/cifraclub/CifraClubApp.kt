/*
 * On process start, this code sets up crash-aware logging and publishes the application context
 * through the companion. It then registers a connectivity receiver and activity callbacks, shares
 * the database, starts the login SDK and subscription layer, and updates a weekly visit streak.
 * onCreate fixes the order: appContext is assigned before its first read, and the login setup in
 * initUserSession runs before the logged-in flow is observed. The login SDK singleton from
 * AppConfig is the shared state that the nested callback classes, userCcid and showLogin all read
 * at call time. Remote config sets the social-login switches at start and again on every update.
 */
package com.fennenex.cifraclub

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.alvotia.Alvotia
import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.services.ConnectionMonitor
import com.fennenex.loginccid.Backend.RegIDInput
import dagger.hilt.android.HiltAndroidApp
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.AccessibilityHelper
import unnamed.Analytics
import unnamed.AdDisplayer
import unnamed.AdsConsentManager
import unnamed.AppActivityLifecycleCallbacks
import unnamed.FlowFactory
import unnamed.AppConfig
import unnamed.AsyncTaskRunner
import unnamed.AuthAction
import unnamed.AuthMethod
import unnamed.ClientApp
import unnamed.ClientKind
import unnamed.CrashReportingLogTree
import unnamed.InstallerChecker
import unnamed.InterstitialCounter
import unnamed.LoginTracker
import unnamed.NotificationChannels
import unnamed.Platform
import unnamed.PreferencesHelper
import unnamed.PushIdentity
import unnamed.RemoteConfig
import unnamed.SongVersionDao
import unnamed.StreakState
import unnamed.SubscriptionManager
import unnamed.SubscriptionManager2
import unnamed.ThemeColors2
import unnamed.ThemeHolder
import unnamed.TraceSampler
import unnamed.UrlHelper
import unnamed.GetUserCcidFlowUseCase
import unnamed.UserSession
import unnamed.WebBrowserLauncher
import timber.log.Timber

@HiltAndroidApp
open class CifraClubApp : Hilt_CifraClubApp() {

    /**
     * Opened in onCreate; saveRecurringUser writes through it with safe calls, so a save made
     * before that assignment is skipped.
     */
    private var preferences: SharedPreferences? = null
    private var database: CifraDatabase? = null
    private var appDispatcher: AdsConsentManager? = null

    /**
     * Scope in which the logged-in flow is collected; the collection lasts as long as this scope.
     */
    @Inject
    lateinit var scope: CoroutineScope

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Supplies the Result<UserSession> stream that loggedInFlow maps to Booleans.
     */
    @Inject
    lateinit var getUserCcidFlowUseCase: GetUserCcidFlowUseCase

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    /**
     * Sends the install source, the chosen theme and the system night mode to analytics; getUiMode
     * can hand over null.
     */
    private fun initUserData() {
        Analytics.logFromPlaystore(InstallerChecker.isInstalledFromPlayStore(applicationContext))
        Analytics.setThemeMode(ThemeHolder.getCurrentTheme().value)
        Analytics.logSystemTheme(getUiMode())
    }

    /**
     * Builds the push payload from the token, instance id, package, platform, client and the two
     * requested social scopes. It then prepares the login UI before the login SDK, validates
     * subscriptions, clears the song-version cache off the main thread, updates the streak and
     * starts accessibility support.
     */
    private fun initUserSession() {
        val pushData = RegIDInput(
            PushIdentity.getRegId(this),
            PushIdentity.getInstanceId(this),
            appContext.packageName,
            Platform.ANDROID,
            ClientApp.CIFRACLUB,
            listOf("public_profile", "email")
        )

        // Uses the English locale so the build number is formatted the same way on every device
        // locale, giving "name (code)".
        val version = String.format(Locale.ENGLISH, "%s (%d)", "2.7.21", 21367)
        initLoginUi()
        initLoginSdk(pushData, version)

        subscriptionManager.validate()

        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createAllChannels(appContext)
        }

        AsyncTaskRunner().doInBackground {
            SongVersionDao.clearCache()
        }.execute()

        // Writes through preferences, which onCreate assigns before calling initUserSession.
        updateRecurringUser()

        AccessibilityHelper.init()
    }

    override fun onCreate() {
        super.onCreate()

        initLogger()
        // Must come before the first read of the lateinit appContext below, which would otherwise
        // throw UninitializedPropertyAccessException.
        appContext = applicationContext
        initUserData()

        // Registered at runtime on the application context, so the monitor singleton gets
        // connectivity broadcasts for the life of the process.
        appContext.registerReceiver(
            ConnectionMonitor.getInstance(),
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        // The name matches the framework's default preferences file: the package name plus
        // "_preferences".
        preferences = appContext.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)

        // The lists' repositories read the app-wide database through CifraDatabase.database.
        database = DaggerAppComponent.from(this).cifraDatabase().also { CifraDatabase.database = it }

        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
        // Forces light mode app-wide; the system mode was already logged by initUserData.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Alvotia.init(this)
        TraceSampler.start(this)

        // Runs after preferences and the database are set, since the streak update writes to
        // preferences.
        initUserSession()
        // Starts after the login SDK was initialised in initUserSession.
        observeLoginState()

        InterstitialCounter.logAndResetInterstitialCount()
    }

    private fun initLogger() {
        Timber.plant(CrashReportingLogTree())
    }

    /**
     * Masks uiMode to its night bits. For example, 0x21 & 0x30 gives 0x20, UI_MODE_NIGHT_YES, so
     * "dark" is returned. Below Android 10, or when the bits are undefined, it returns null.
     */
    private fun getUiMode(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> return "dark"
                Configuration.UI_MODE_NIGHT_NO -> return "light"
            }
        }

        return null
    }

    private fun getPreferencesName(): String {
        return this.packageName + "_preferences"
    }

    /**
     * Clears the cached push identity, then gives the subscription layer its login, token and URL
     * callbacks.
     */
    private fun initLoginUi() {
        PushIdentity.clearCache(applicationContext)

        SubscriptionManager2.initialize(this, LoginCallbacks(), RegIdProvider(), UrlOpener())
    }

    /**
     * Sets the auth method before initialize, then passes the Google id token, the push payload,
     * the version, the legal and privacy links, analytics as the only login tracker, and the
     * current social-login switches.
     */
    private fun initLoginSdk(regID: RegIDInput, appVersion: String) {
        AppConfig.getInstance().setAuthMethod(AuthMethod)

        AppConfig.getInstance().initialize(
            appContext,
            resources.getString(R.string.google_id_token),
            regID,
            appVersion,
            LEGAL_URL,
            PRIVACY_URL,
            arrayOf<LoginTracker>(Analytics()),
            isGoogleLoginEnabled,
            isFacebookLoginEnabled,
            ClientKind.getClientName(ClientKind.CIFRACLUB),
            ClientKind.getClientId(ClientKind.CIFRACLUB)
        )

        AppConfig.getInstance().setLinkOpener(LinkOpener())

        // Re-reads SOCIAL_LOGIN_METHODS on each remote update, so switching a provider on or off
        // takes effect without a restart.
        remoteConfig.addListener(object : RemoteConfig.Listener {
            override fun onUpdated() {
                AppConfig.getInstance().setFacebookLoginEnabled(isFacebookLoginEnabled)
                AppConfig.getInstance().setGoogleLoginEnabled(isGoogleLoginEnabled)
            }
        })
    }

    /**
     * Each Boolean goes to Analytics.logLoggedIn until the injected scope is cancelled.
     */
    private fun observeLoginState() {
        scope.launch {
            loggedInFlow.collect(LoginStateCollector)
        }
    }

    /**
     * Compares the stored week with WEEK_OF_YEAR. Stored 14 and now 15 increments the streak and
     * moves it to week 15. Stored 15 and now 15 saves and logs nothing. Stored 12 and now 15 saves
     * a fresh week-15 state with count 1, as does having nothing stored.
     */
    private fun updateRecurringUser() {
        val gson = Gson()
        val calendar = Calendar.getInstance()
        val currentWeek = calendar[Calendar.WEEK_OF_YEAR]
        val prefs = PreferencesHelper.getDefaultPrefs(appContext)
        val currentJsonWeek = prefs.getString(StreakState.USER_KEY, null)
        val state = StreakState(currentWeek, 1)

        if (currentJsonWeek != null) {
            val recurringUserDataOld = gson.fromJson(currentJsonWeek, StreakState::class.java)

            // A visit in the week after the stored one (also across the year change) extends the streak
            if (recurringUserDataOld.week == currentWeek - 1 || currentWeek == 1 && recurringUserDataOld.week == StreakState.YEAR_WEEKS) {
                recurringUserDataOld.incrementStrike()
                recurringUserDataOld.week = currentWeek
                saveRecurringUser(recurringUserDataOld, gson)
            } else if (recurringUserDataOld.week != currentWeek) {
                saveRecurringUser(state, gson)
            }
        } else {
            saveRecurringUser(state, gson)
        }
    }

    /**
     * apply() writes asynchronously; the count is logged on every save, whether the streak was
     * extended or reset.
     */
    private fun saveRecurringUser(state: StreakState, gson: Gson) {
        preferences?.edit()
            ?.putString(StreakState.USER_KEY, gson.toJson(state))
            ?.apply()

        Analytics.logRecurrentUser(state.weekStrikeCount)
    }

    /**
     * Stateless singleton that forwards each login state to analytics.
     */
    private object LoginStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            Analytics.logLoggedIn(value)
        }
    }

    /**
     * Lazy: nothing is collected upstream until collect is called, and each upstream item passes
     * through LoggedInMapCollector.
     */
    private class LoggedInFlowMapper(
        private val flow: Flow<Result<UserSession>>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(LoggedInMapCollector(collector))
        }
    }

    /**
     * A success Result becomes true and any failure becomes false, so a failed session counts as
     * logged out.
     */
    private class LoggedInMapCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Result<UserSession>> {
        override suspend fun emit(value: Result<UserSession>) {
            collector.emit(value.isSuccess)
        }
    }

    /**
     * Answers come from the login SDK at call time and follow the current session; email and name
     * are null when no user is signed in.
     */
    private class LoginCallbacks : SubscriptionManager2.LoginCcidInterface {
        override fun isLoggedIn(): Boolean = AppConfig.getInstance().isLoggedIn()
        override fun getLoginEmail(): String? =
            if (AppConfig.getInstance().getUser() != null) AppConfig.getInstance().getUser()!!.email else null
        override fun startLogin(activity: Activity) = showLogin(activity)
        override fun getCcid(): String? = userCcid?.toString()
        override fun getUserName(): String? =
            if (AppConfig.getInstance().getUser() != null) AppConfig.getInstance().getUser()!!.name else null
    }

    /**
     * Reads the token on every call through the companion's appContext, which onCreate must have
     * set.
     */
    private class RegIdProvider : SubscriptionManager2.FcmDataInterface {
        override fun getFcmToken(): String? = PushIdentity.getRegId(appContext)
    }

    class UrlOpener : SubscriptionManager2.UrlHandler {
        override fun openUrl(context: Context, url: String) {
            WebBrowserLauncher.open(context, url)
        }
    }

    /**
     * Opens the link in the browser and ignores the landscape flag.
     */
    private class LinkOpener : AdDisplayer {
        override fun display(context: Context, url: String, landscape: Boolean) {
            WebBrowserLauncher.open(context, url)
        }
    }

    /**
     * Each read builds a new flow and invokes the use case again; it is read only in
     * observeLoginState.
     */
    private val loggedInFlow: Flow<Boolean>
        get() = FlowFactory.create<Boolean>(
            LoggedInFlowMapper(getUserCcidFlowUseCase(Unit))
        )

    /**
     * Casts the remote value to String and matches on a substring, so a value containing both
     * "google" and "facebook" turns both providers on.
     */
    private val isFacebookLoginEnabled: Boolean
        get() = (remoteConfig.getValue(RemoteConfig.RemoteConfigKey.SOCIAL_LOGIN_METHODS) as String).contains(
            "facebook"
        )

    private val isGoogleLoginEnabled: Boolean
        get() = (remoteConfig.getValue(RemoteConfig.RemoteConfigKey.SOCIAL_LOGIN_METHODS) as String).contains(
            "google"
        )

    companion object {
        // Assigned in onCreate; reading it before then throws.
        lateinit var appContext: Context
        val privacyUrl: String
            get() = PRIVACY_URL
        /** The signed-in user's id, or null when nobody is signed in. */
        val userCcid: Long?
            get() = AppConfig.getInstance().getUser()?.userId?.toLong()
        // Both URLs are resolved once, when the companion is first initialised.
        private val LEGAL_URL: String = UrlHelper.resolve("https://www.chordsite.example/aviso-legal.html")
        private val PRIVACY_URL: String = UrlHelper.resolve("https://www.chordsite.example/politica-privacidade.html")
        private val SUPPORTED_LANGUAGES = arrayOf("pt", "es")

        // Combines the app version with the Android release string.
        fun getUserAgent(): String {
            return String.format("Chord Site/%s Android/%s", "2.7.21", Build.VERSION.RELEASE)
        }

        // Pushes the login colours and drawables from the activity's resources into the SDK before
        // starting login; authAction defaults to null.
        fun showLogin(activity: Activity, authAction: AuthAction? = null) {
            val colors = ThemeColors2(
                activity.resources.getColor(R.color.login_primary),
                activity.resources.getColor(R.color.login_hover),
                activity.resources.getDrawable(R.drawable.logo_cifra_club_alpha),
                activity.resources.getDrawable(R.drawable.login_bg),
                activity.resources.getColor(R.color.white),
                activity.resources.getColor(R.color.white)
            )

            AppConfig.getInstance().setThemeColors(colors)
            AppConfig.getInstance().startLogin(activity, authAction)
        }

    }

}
