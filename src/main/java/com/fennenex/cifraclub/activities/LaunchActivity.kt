/*
 * Decides where an app launch goes. onCreate first tries the intent extras: a valid "url" opens
 * the main screen and then an external view of that address, while "appindexing" goes through a
 * deep-link router and the activity finishes. Without a handled link it shows the splash layout
 * and initializes ad consent. In that callback it either shows a launch interstitial bounded by a
 * remote timeout or waits one second, and both paths end in the first-time check that opens
 * onboarding or the main screen. Coroutine work runs on one shared scope that onDestroy cancels.
 */
package com.fennenex.cifraclub.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AdErrorCode
import unnamed.AdsConsentManager
import unnamed.DeepLinkRouter
import unnamed.DispatcherProvider
import unnamed.GetPreferencesParams
import unnamed.CrashReporter
import unnamed.NavigationBuilder
import unnamed.PreferencesUseCase
import unnamed.RemoteConfig
import unnamed.UserPreferenceKeys
import unnamed.WindowUtils

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class  LaunchActivity : Hilt_LaunchActivity() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var preferencesUseCase: PreferencesUseCase

    @Inject
    lateinit var cifraClubAds: AdsConsentManager

    private val viewModel: LaunchViewModel by viewModels()

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and onDestroy cancels
     * the whole scope.
     */
    private val scope = CoroutineScope(DispatcherProvider.schedulerSource + SupervisorJob())
    private val delayMillis: Long = 1000

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.configure(this, consumeStatusBar = false)
        val extras = intent.extras
        // A true result means a link was handled, so the splash and the ad flow are skipped
        // entirely.
        if (!handleIntentExtras(extras)) {
            setContentView(R.layout.splashscreen_light)
            showLaunchInterstitial()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        interstitialManager.release(this)
        super.onDestroy()
    }

    private fun openAppIndexing(appindexing: String) : Boolean {
        val uri = Uri.parse(appindexing)
        uri?.let {
            with(DeepLinkRouter()) {
                referrer = "extra_tag"
                handleIncomingUri(it, true, this@LaunchActivity)
            }
            finish()
            return true
        }

        return false
    }

    /**
     * A null or malformed url yields false so the caller can fall through. The main screen is
     * started before the VIEW intent so that the external page opens above it.
     */
    private fun openExternalUrl(url: String?) : Boolean {
        if (URLUtil.isValidUrl(url)) {
            startMainActivity()
            val intentExternalPage = Intent(Intent.ACTION_VIEW).apply {
                this.data = Uri.parse(url)
            }
            startActivity(intentExternalPage)
            return true
        }
        return false
    }

    /**
     * A present "url" wins and its result is returned even when it is invalid. For example, extras
     * with url "abc" and any appindexing value give false, and the splash flow runs.
     */
    private fun handleIntentExtras(extras: Bundle?) : Boolean {
        extras?.let {
            val url = it.getString("url")
            val appindexing = it.getString("appindexing")
            url?.let { uri ->
                return openExternalUrl(uri)
            }
            appindexing?.let { uri ->
                return openAppIndexing(uri)
            }
        }
        return false
    }

    private fun postOnboardingCheck() {
        Handler(Looper.getMainLooper()).postDelayed({ shouldShowOnboarding() }, delayMillis)
    }

    /**
     * Takes the first emission of the first-time flag, defaulting to true when unset. Only true
     * opens onboarding; false or null opens the main screen.
     */
    private fun shouldShowOnboarding() {
        scope.launch {
            val isFirst = preferencesUseCase.get(
                GetPreferencesParams(UserPreferenceKeys.firstTimeKey, defaultValue = true)
            ).first<Boolean?>()

            when {
                isFirst == true -> {
                    val intent = Intent(this@LaunchActivity, OnboardingActivity::class.java)
                    startActivity(intent)
                }
                else -> startMainActivity()
            }
        }
    }

    private fun showLaunchInterstitial() {
        // Everything below runs only when the consent manager invokes this callback, so no ad
        // decision precedes consent initialization.
        cifraClubAds.initialize(this){
            try {
                // The interstitial is tried only if the remote switch is on, the view model's
                // two-minute throttle allows it, and the user is not registered. Otherwise
                // onboarding is checked after the one-second delay.
                val shouldShowInterstitial =
                    remoteConfig.get(RemoteConfig.RemoteConfigKey.SHOULD_SHOW_LAUNCH_INTERSTITIAL) as Boolean
                            && viewModel.shouldShowInterstitial()
                val timeToWait = remoteConfig.get(RemoteConfig.RemoteConfigKey.INTERSTITIAL_MAX_TIME_TO_LOAD) as Long
                if (shouldShowInterstitial && !subscriptionManager.isRegistered()) {
                    scope.launch {
                        val interstitialId = when (interstitialManager.getAdData()) {
                            AdErrorCode.ADMOB -> R.string.admob_id_interstitial_launch
                            AdErrorCode.ADMANAGER -> R.string.admanager_id_interstitial_launch
                        }
                        val uniqueId = resources.getString(interstitialId)

                        // When the ad finishes, onboarding is checked at once, without the
                        // one-second delay used on the no-ad path.
                        interstitialManager.showWithTimeout(
                            this@LaunchActivity,
                            timeToWait,
                            uniqueId,
                            onFinished = {
                                shouldShowOnboarding()
                            }
                        )
                    }
                }
                else postOnboardingCheck()
            } catch (errror: ExceptionInInitializerError) {
                // Only ExceptionInInitializerError is caught; launch still continues through the
                // delayed onboarding check.
                errror.printStackTrace()
                postOnboardingCheck()
            }
        }
    }

    private fun startMainActivity() {
        // Crash reports are tagged with the device type from the isTablet resource before
        // navigating.
        val isTablet = resources.getBoolean(R.bool.isTablet)
        CrashReporter.getInstance().setCustomKey("device_type", if (isTablet) "Tablet" else "Phone")

        NavigationBuilder()
            .setFlag(true)
            .start(this)
    }
}
