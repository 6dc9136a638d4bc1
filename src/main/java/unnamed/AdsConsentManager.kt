/*
 * Runs the UMP consent flow at startup and starts the ad mediator once ads may be requested.
 * initialize registers a connectivity receiver, then requestConsentInfo stores the
 * ConsentInformation and asks for an update; success shows the consent form if required, and
 * failure logs and finishes. The success route and an immediate check of stored consent can both
 * call initializeAds. initializeAds reports the privacy-options requirement to any waiting
 * callback and calls adMediator.initialize at most once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.google.android.gms.ads.ResponseInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.fennenex.cifraclubads.core.util.services.ConnectionMonitor
import java.util.concurrent.atomic.AtomicBoolean

class AdsConsentManager(private val context: Context, private val adMediator: AdMediator) {

    /**
     * Assigned in requestConsentInfo; reading it earlier throws, so checkPrivacyOptionsRequired
     * tests isInitialized first.
     */
    private lateinit var consentInformation: ConsentInformation
    private var privacyOptionsCallback: ((Boolean) -> Unit)? = null
    /**
     * Set on the first initializeAds call, so later calls from the other consent paths skip
     * adMediator.initialize.
     */
    private var initStarted = AtomicBoolean(false)

    fun checkPrivacyOptionsRequired(isOptionRequired: (Boolean) -> Unit) {
        if (this::consentInformation.isInitialized) {
            isOptionRequired(consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
        } else {
            // Held until initializeAds runs; another call before then replaces this callback.
            privacyOptionsCallback = { isOptionRequired(it) }
        }
    }

    private fun initializeAds() {
        // Runs on every initializeAds call, before the once-only guard, so the stored callback may
        // fire more than once.
        privacyOptionsCallback?.invoke(consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

        if (initStarted.getAndSet(true)) {
            return
        }

        adMediator.initialize(context)
    }

    fun initialize(activity: Activity, onDone: () -> Unit) {
        // onDone must run only once, whichever path finishes first
        var done = false

        activity.registerReceiver(ConnectionMonitor, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // This callback can be reached twice, from the immediate canRequestAds check and from the
        // update's result, hence the done flag.
        requestConsentInfo(activity) {
            if (!done) {
                done = true
                onDone()
            }
        }

        log("Initializing CifraClubAds")
    }

    private fun handleConsentError(formError: FormError?, onDone: (() -> Unit)? = null) {
        onDone?.invoke()

        formError?.let {
            log("Consent Information error: errorCode = %s; Message = %s".format(it.errorCode, it.message))
        }
    }
    
    private fun loadConsentForm(activity: Activity, onDone: () -> Unit) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            onConsentUpdated(onDone, formError)
        }
    }

    private fun onConsentUpdated(onDone: () -> Unit, formError: FormError?) {
        handleConsentError(formError)

        if (consentInformation.canRequestAds()) {
            initializeAds()
        }

        onDone()
    }

    private fun requestConsentInfo(activity: Activity, onDone: () -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        consentInformation.requestConsentInfoUpdate(
            activity,
            params, { onConsentInfoReady(activity, onDone) }, { formError -> onConsentInfoFailed(onDone, formError) }
        )

        // Uses consent stored from earlier without waiting for the update, so ads can start at
        // once.
        if(consentInformation.canRequestAds()) {
            initializeAds()
            onDone()
        }
    }

    private fun onConsentInfoReady(activity: Activity, onDone: () -> Unit) {
        loadConsentForm(activity, onDone)
    }

    private fun onConsentInfoFailed(onDone: () -> Unit, formError: FormError) {
        handleConsentError(formError, onDone)
    }

    fun showPrivacyOptionsForm(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            onPrivacyOptionsError(formError)
        }
    }

    private fun onPrivacyOptionsError(formError: FormError?) {
        handleConsentError(formError)
    }

    companion object {
        fun log(msg: String, responseInfo: ResponseInfo? = null) {
            extractAdapterClassName(responseInfo)
        }

        // Reads the mediation adapter class name out of the textual ResponseInfo dump
        fun extractAdapterClassName(responseInfo: ResponseInfo?): String? {
            // For a line "Mediation Adapter Class Name: Foo", splitting on colons gives " Foo" at
            // index 1, with its leading space kept. No such line, a blank value, or one ending in
            // an empty quoted pair and comma yields null.
            return responseInfo?.toString()
                ?.split("\n")
                ?.find { it.contains("Mediation Adapter Class Name") }
                ?.split(":")
                ?.getOrNull(1)
                ?.takeIf { it.isNotBlank() && !it.endsWith("\"\",")  }
        }
    }
}
