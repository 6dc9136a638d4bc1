package com.fennenex.cifraclub.activities

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubads.core.interstitial.InterstitialObserver
import com.fennenex.utillibrary.IO.NetworkConnection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdErrorCode
import unnamed.Analytics
import unnamed.AppLifecycleListener
import unnamed.AppStateTracker
import unnamed.InterstitialManager
import unnamed.MaxInterstitialPerSectionUseCase
import unnamed.PageViewTracker
import unnamed.PermissionChecker
import unnamed.SessionState
import unnamed.SubscriptionManager
import unnamed.ViewGroupConsumer

/**
 * Base activity which could show ads in it.
 */
@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity(), ViewGroupConsumer, AppLifecycleListener {

    /**
     * Lazy so one instance is created and reused; onCreate adds and onDestroy removes the same
     * object, which keeps the listener pair matched.
     */
    private val subscriptionCallbackHolder = lazy { BaseActivitySubscriptionCallback(this) }
    val subscriptionCallback: BaseActivitySubscriptionCallback
        get() {
            return subscriptionCallbackHolder.value
        }

    /**
     * One entry per permission, in the order given to requestPermissionsIfNeeded.
     * onRequestPermissionsResult reads it by the same index to log only newly granted permissions.
     */
    var permissionResults: Array<Boolean>? = null
    interface PermissionCallback {
        fun onPermissionsGranted(grantedPermissions: ArrayList<String>)
    }
    var permissionCallback: PermissionCallback? = null
    @Inject
    lateinit var maxInterstitialPerSectionUseCase: MaxInterstitialPerSectionUseCase

    @Inject lateinit var subscriptionManager: SubscriptionManager
    /**
     * When registration turns false, asks the subscription manager to show its link prompt over
     * this activity. It is added in onStart and removed in onPause.
     */
    private val subscriptionListener = object : SubscriptionManager.SubscriptionListener {
        override fun onRegistrationChanged(registered: Boolean) {
            if (!registered) {
                subscriptionManager.showLinkPrompt(this@BaseActivity)
            }
        }
    }

    @Inject lateinit var interstitialManager: InterstitialManager
    private var interstitialObserver: InterstitialObserver? = null

    /**
     * Does this activity's super requires user consent for LGPD.
     */
    protected var lgpdRequired = false
    /**
     * Subclasses override this to decide whether onCreate creates an LGPDPresenter. The default
     * follows lgpdRequired.
     */
    open fun shouldShowLgpd(): Boolean = lgpdRequired

    /** Whether this screen shows ads; subclasses that can turn them off override it. */
    open fun isAdsEnabled(): Boolean = true

    /** The list of viewgroups used as containers to display banner ads. */
    val bannerContainers: ArrayList<ViewGroup> = ArrayList()

    fun initAds() {
        CifraClubApp.showLogin(this)
    }

    /**
     * Hides and clears the banner containers used for ad displays.
     */
    open fun showBannerContainers() {
        // No work is posted when there are no containers. runOnUiThread runs at once on the main
        // thread and posts otherwise, so callers on any thread can use this.
        if (bannerContainers.size > 0) {
            runOnUiThread { hideBannerContainers((this)) }
        }
    }

    fun getSnackbar(): Snackbar? = null

    /**
     * Request permission if not granted
     *
     * @param PERMISSION                   full list of needed permissions
     * @param rationaleResourceId          String resource id with rationale of the needed permissions
     * @param requestCode                  internal request code identifier
     * @return true if all permissions are already granted
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissionsIfNeeded(PERMISSION: Array<String>, rationaleResourceId: Int, requestCode: Int): Boolean {
        // Lets check if at least one permission is missing
        var allPermissionsGranted = true
        // Grant state is kept in permissionResults so the result callback can compare it with what
        // was already granted.
        permissionResults = PermissionChecker.checkPermissions(this, PERMISSION)
        // Stops at the first missing permission, since one denial is enough to request again.
        for (alreadyGranted in permissionResults!!) {
            if (!alreadyGranted) {
                allPermissionsGranted = false
                break
            }
        }

        // Lets request the missing permissions
        if (!allPermissionsGranted) {
            // The whole array is requested, including permissions already granted. Results reach
            // onRequestPermissionsResult, which only processes request code 0.
            requestPermissions(PERMISSION, requestCode)
        }

        // False means a request is pending, so callers have to wait for permissionCallback.
        return allPermissionsGranted
    }

    /**
     * Accepts instances of ViewGroups which will be used to display ads.
     *
     * @param viewGroups  instances of ViewGroups which will be used to display ads.
     */
    override fun accept(vararg viewGroups: ViewGroup) {
        // Duplicates are skipped, so repeated accept calls with the same views keep one entry
        // each.
        viewGroups.forEach {
            if (!bannerContainers.contains(it)) {
                bannerContainers.add(it)
            }
        }

        // Same registration check as onResume, so containers added after resume are handled the
        // same way.
        if (subscriptionManager.isRegistered()) {
            showBannerContainers()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for 11002 are not forwarded to subscriptionManager. Pending page views are
        // synced only when a connection is available; otherwise they are left for a later sync.
        if (requestCode == 11002) {
            if (NetworkConnection.isInternetAvailable(this)) {
                PageViewTracker.syncPendingViews(this)
            }
        } else {
            // Pass the activity result to the subscription manager
            subscriptionManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppStateTracker.instance.track(this)

        // Creates an interstitial observer
        if (this !is LaunchActivity && this !is IntentReceiverActivity) {
            // A limit of 0 or less turns the per-section strategy off and selects the regular unit
            // ids.
            val isInterstitialPerSectionStrategyEnabled =
                maxInterstitialPerSectionUseCase.apply(Unit) > 0
            // Used as an expression with no else branch, so a new AdErrorCode value will not
            // compile until it is mapped here.
            val unitId = when (interstitialManager.getAdData()) {
                AdErrorCode.ADMOB -> {
                    if (isInterstitialPerSectionStrategyEnabled) {
                        R.string.admob_id_song_interstitial_max_strategy
                    } else {
                        R.string.admob_id_song_interstitial
                    }
                }
                AdErrorCode.ADMANAGER -> {
                    if (isInterstitialPerSectionStrategyEnabled) {
                        R.string.admanager_id_song_interstitial_max_strategy
                    } else {
                        R.string.admanager_id_song_interstitial
                    }
                }
            }
            interstitialObserver = InterstitialObserver(this, getString(unitId), interstitialManager = interstitialManager)
        }

        // Tracking session state
        Analytics.setSessionState(SessionState.current().value)

        if (shouldShowLgpd()) {
            LGPDPresenter(this)
        }
        // Removed in onDestroy using the same lazy instance.
        subscriptionManager.addValidateListener(subscriptionCallback)
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        subscriptionManager.removeValidateListener(subscriptionCallback)
        super.onDestroy()
    }

    /**
     * Only request code 0 is handled here. requestPermissionsIfNeeded callers must pass 0 for
     * grants to reach permissionCallback.
     */
    @SuppressLint("NewApi") override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            0 -> { // Check which permissions were granted and notify our subclass, if needed
                val grantedPermissions = ArrayList<String>()
                // permissions, grantResults and permissionResults are read with the same index, so
                // the request must come from requestPermissionsIfNeeded with the same array order.
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedPermissions.add(permissions[i])

                        // Register permission grant event if this is the first time the user grants us this permission
                        if (!permissionResults!![i]) {
                            Analytics.logPermissionGranted(permissions[i])
                        }
                    }
                }

                // Notify subclass
                permissionCallback?.onPermissionsGranted(grantedPermissions)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onMoveToForeground() {
        // do nothing
    }

    override fun onMoveToBackground() {
        // do nothing
    }

    override fun onPause() {
        // Removes the listener added in onStart.
        SubscriptionManager.removeListener(subscriptionListener)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        subscriptionManager.onActivityResumed(this)
        // Also tracked on resume, not only in onCreate, so returning to an existing activity
        // updates the tracker.
        AppStateTracker.instance.track(this)

        if (subscriptionManager.isRegistered()) {
            showBannerContainers()
        }
    }

    override fun onStart() {
        super.onStart()
        SubscriptionManager.addListener(subscriptionListener)
    }


    companion object {

        private   val TAG = BaseActivity::class.java.simpleName

        // views
        private const val GONE = View.GONE

        /**
         * Each container is hidden and its child views removed. The list itself still holds the
         * containers.
         */
        private fun hideBannerContainers(baseActivity: BaseActivity) {
            for (view in baseActivity.bannerContainers) {
                view.visibility = GONE
                view.removeAllViews()
            }
        }
    }
}
