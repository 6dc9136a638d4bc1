/*
 * Decides whether the user counts as registered and keeps that verdict in memory, in default
 * shared preferences and in a Firebase Analytics user property. validate() launches
 * validateUserSponsorStatus on a coroutine, which asks the sponsorship repository first, then
 * checks the stored Subscription, and finally calls validateSubscription. validateSubscription
 * reads purchases through the Play Billing client, falls back to other installed apps' content
 * providers, and confirms each candidate against the API. The billing client is built lazily by
 * ensureBillingConnected; work that arrives before setup finishes waits in pendingActions under a
 * lock, and most flows release the client when done. Results reach callers through
 * ValidateListener callbacks, the companion's SubscriptionListener list, and pending flags that
 * onActivityResumed replays on the next resumed activity.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineApiResponse
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocinePostValidateObj
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineType
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineValidate
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineValidateResponse
import com.fennenex.cifraclubpatrocine.Backend.API.PatrocineAPI
import com.fennenex.cifraclubpatrocine.Backend.API.PostPatrocineValidate
import com.fennenex.cifraclubpatrocine.Backend.API.SponsorRepository
import com.fennenex.cifraclubpatrocine.Backend.API.YoutubeIdPost
import com.fennenex.utillibrary.IO.NetworkConnection
import java.io.IOException
import java.util.Currency
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preferences, billing and provider queries use the application context; the context passed in is
 * used directly only by the network check in validateUserSponsorStatus.
 */
class SubscriptionManager(
    private val context: Context,
    private val sponsorRepository: SponsorRepository
) {
    companion object {
        /**
         * The manager, and through it a Context, lives in this static field; getInstance throws
         * RuntimeException until a constructor has run, and each new instance replaces the
         * previous one.
         */
        @SuppressLint("StaticFieldLeak")
        private var INSTANCE: SubscriptionManager? = null

        fun getInstance(): SubscriptionManager =
            INSTANCE ?: throw RuntimeException("SubscriptionManager has not been initialized")

        /**
         * Property form of getInstance; the JvmName annotation renames its getter so that it does
         * not clash with the companion's own getInstance() on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance get() = getInstance()

        private val TAG = SubscriptionManager::class.java.simpleName

        /**
         * The string is the platform value placed in PatrocinePostValidateObj; code in this class
         * only ever passes GOOGLE.
         */
        enum class Platform(val plataform: String) {
            GOOGLE("android"), YOUTUBE("youtube");
        }

        /**
         * WAIT at construction, RUNNING once validate() starts, FINISHED after setValidated or
         * releaseBillingClient; addValidateListener uses FINISHED to notify a listener that
         * registers late.
         */
        enum class ValidateStatus(val status: Int) {
            WAIT(0), RUNNING(1), FINISHED(2)
        }

        /**
         * Kept in the companion, so SubscriptionListeners are shared by every manager instance and
         * outlive re-creation; setRegistered iterates it on whichever thread changes the
         * registered state.
         */
        private val listeners = ArrayList<SubscriptionListener>()

        fun addListener(listener: SubscriptionListener): Boolean {
            return listeners.add(listener)
        }

        fun removeListener(listener: SubscriptionListener): Boolean {
            return listeners.remove(listener)
        }

        /**
         * Returns the backing list itself, so edits made through the result change who
         * setRegistered notifies.
         */
        fun getListeners(): MutableList<SubscriptionListener> {
            return listeners
        }
    }

    interface SubscriptionListener {
        fun onRegistrationChanged(registered: Boolean)
    }

    /**
     * Compared with a subscription's owner through belongsTo and setApp, and removed from the
     * provider list in queryLocalSubscription so this app never queries its own provider.
     */
    private val appContext = context.applicationContext
    private val packageName = appContext.packageName

    private val validateListeners = ArrayList<ValidateListener>()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
    private var status = ValidateStatus.WAIT
    /**
     * Callbacks waiting for billing setup; runWhenBillingReady skips one that is already queued,
     * but lambdas compare by identity, so each newly created lambda is queued separately.
     */
    private val pendingActions = ArrayList<() -> Unit>()
    /**
     * Guards only pendingActions; the other fields are read and written without it.
     */
    private val lock = ReentrantLock()
    private var youtubeId = ""
    private var subscription: Subscription? = null
    private var billingClient: BillingClient? = null
    private var activityResultHandler: GoogleSignInHelper2? = null
    /**
     * Set by setValidated only for API-confirmed results while logged in, or through
     * setPendingValidate; onActivityResumed consumes it once.
     */
    private var pendingValidate = false
    /**
     * In-memory copy of the registered flag that updateRegisteredState persists to preferences.
     */
    private var registered = false
    /**
     * This field and the two flags below hold a linking result that arrived while the activity was
     * finishing or destroyed, so onActivityResumed can show the matching dialog later.
     */
    private var validateResponse: PatrocineValidateResponse? = null
    private var pendingLinkResult = false
    private var pendingSuccess = false

    /**
     * INSTANCE is set first so code reached from the following calls can use getInstance;
     * updateRegisteredState(null) only reads the stored flag and writes nothing back.
     */
    init {
        INSTANCE = this
        updateRegisteredState(null)
        loadSubscriptionFromStorage()
    }

    /**
     * Checks run in a fixed order: sponsorship (only when logged in), then the in-memory
     * subscription's validity and owner, then validateSubscription. Every early return passes
     * through setValidated(true, ...). Example: logged in, repository returns true and no stored
     * subscription, so a new ccid Subscription is saved and validated without using billing.
     */
    suspend fun validateUserSponsorStatus() {
        val isUserLoggedIn = SubscriptionManager2.instance.loginCcidInterface.isLoggedIn()
        // A null result from the repository matches neither the == true nor the == false branches
        // below, so the flow falls through to the purchase checks.
        val sponsorshipStatus = if (isUserLoggedIn) isUserSponsored() else false

        Logger3.debug("validateUserSponsorStatus: isUserLoggedIn=$isUserLoggedIn")
        Logger3.debug("validateUserSponsorStatus: sponsorshipStatus=$sponsorshipStatus")

        // Snapshot used only for the first two decisions; the checks from the invalid-subscription
        // step onward read the field itself, which updateAutoRenew may have saved again.
        val existing = subscription
        if (existing != null) {
            val isConnectedToInternet = NetworkConnection.isInternetAvailable(context)
            when {
                // Being offline with a ccid subscription also counts as validated, so a user found
                // sponsored earlier keeps access without a network. When the repository reports
                // sponsored but the stored subscription is not ccid, updateAutoRenew(true) marks
                // it ccid and saves it.
                sponsorshipStatus == true || (!isConnectedToInternet && existing.isCcid()) -> {
                    if (!existing.isCcid()) {
                        updateAutoRenew(true)
                    }
                    setValidated(true, false)
                    Logger3.info(TAG, "CCID subscription: \n$subscription")
                    return
                }
                // No longer sponsored but stored as ccid: the flag is cleared and saved.
                // saveSubscription first sets registered true and updateAutoRenew then sets it
                // false, so SubscriptionListeners can see both changes. Validation then continues
                // below instead of returning.
                sponsorshipStatus == false && existing.isCcid() -> {
                    updateAutoRenew(false)
                }
            }
        }

        if (existing == null && sponsorshipStatus == true) {
            val subscription = Subscription()
            subscription.setCcid(true)

            saveSubscription(subscription)
            setValidated(true, false)
            Logger3.info(TAG, "CCID subscription: \n$subscription")
            return
        }

        // A subscription that fails isValid is dropped from memory and storage, and the topic
        // preference is rewritten to an empty product id.
        if (subscription != null && !subscription
                ?.isValid(appContext)!!
        ) {
            Logger3.error(TAG, "Invalid subscription: \n$subscription")
            SubscriptionStorage.clear(appContext)
            subscription = null
            saveSubscriptionTopicValue()
        }

        // A subscription for which belongsTo(packageName) is false is accepted only when the API
        // confirms it, and is discarded otherwise; one that belongs to this package skips this
        // block and is rechecked from billing in validateSubscription.
        if (subscription != null && !subscription
                ?.belongsTo(packageName)!!
        ) {
            if (isSubscriptionValidOnApi(subscription!!)) {
                setValidated(true, true)
                Logger3.info(TAG, "App subscription: \n$subscription")
                return
            }

            Logger3.error(TAG, "Fail to validate on API: \n$subscription")

            SubscriptionStorage.clear(appContext)
            subscription = null
            saveSubscriptionTopicValue()
        }

        // Reached only when no earlier step validated; its outcome arrives later through the
        // billing callbacks.
        validateSubscription()
    }

    /**
     * Runs listener at once, while holding the lock, when the client is ready; otherwise queues it
     * for onBillingSetupFinished. With no client at all, a queued action waits until some
     * ensureBillingConnected call creates and connects one.
     */
    fun runWhenBillingReady(listener: () -> Unit) {
        lock.withLock {
            if (billingClient?.isReady() == true) {
                listener()
            } else if (!pendingActions.contains(listener)) {
                pendingActions.add(listener)
            }
        }
    }

    /**
     * A listener added after validation finished triggers notifyValidateListeners, which calls
     * every registered listener again with the stored flag, not only the new one.
     */
    fun addValidateListener(listener: ValidateListener?) {
        synchronized(validateListeners) {
            if (listener != null && !validateListeners.contains(listener)) {
                validateListeners.add(listener)
            }

            if (status == ValidateStatus.FINISHED) {
                notifyValidateListeners()
            }
        }
    }

    /**
     * With an existing client, listener gets queryInAppPurchases now or after setup. With none, a
     * client is built and connected, and onBillingSetupFinished runs queryInAppPurchases for this
     * listener before draining the queue. The null check below reads the field again, so a client
     * that already exists is not connected a second time by this call.
     */
    fun ensureBillingConnected(listener: (Subscription?) -> Unit) {
        val current = billingClient
        if (current != null) {
            if (current.isReady()) {
                queryInAppPurchases(listener)
            } else {
                runWhenBillingReady { queryInAppPurchases(listener) }
            }
        }

        if (billingClient == null) {
            // Purchase updates made through this client are routed to onPurchasesUpdated for
            // acknowledgement.
            billingClient = BillingClient.newBuilder(appContext)
                .enablePendingPurchases()
                .setListener { result, purchases ->
                    onPurchasesUpdated(result, purchases)
                }
                .build()

            val billingConnectionListener = object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    queryInAppPurchases(listener)

                    // The queue is copied and cleared under the lock and run afterwards, so an
                    // action that queues another action does not change the list being iterated.
                    val actions: List<() -> Unit> = lock.withLock {
                        pendingActions.toList().also { pendingActions.clear() }
                    }

                    actions.forEach { it() }
                }

                // Delegates to releaseBillingClient, which ends and clears the client only while
                // isReady is true.
                override fun onBillingServiceDisconnected() {
                    releaseBillingClient()
                }
            }
            billingClient?.startConnection(billingConnectionListener)
        }
    }

    /**
     * Creates a Subscription owned by this package and saves it through whichever manager
     * getInstance returns, which also sets registered true and updates the topic preference.
     */
    fun saveDefaultSubscription(): Subscription {
        val subs = Subscription().apply {
            setApp(packageName)
        }

        Companion.getInstance().saveSubscription(subs)

        return subs
    }

    /**
     * onConnected receives, in order, the formatted regular price, whether any phase is free, the
     * formatted promotional price, the chosen offer id, the currency and a numeric price. Without
     * a client, the query runs as the purchases listener of ensureBillingConnected, so it executes
     * only after the purchase query has answered.
     */
    fun fetchProductDetails(
        productId: String,
        promotionalIds: List<String>,
        onConnected: (String, Boolean, String?, String?, Currency?, Float?) -> Unit
    ) {
        val currentClient = billingClient

        when {
            currentClient != null && currentClient.isReady() ->
                queryProductDetails(productId, promotionalIds, onConnected)

            currentClient != null ->
                runWhenBillingReady { queryProductDetails(productId, promotionalIds, onConnected) }

            else ->
                ensureBillingConnected { queryProductDetails(productId, promotionalIds, onConnected) }
        }
    }

    /**
     * pendingValidate becomes true only when a logged-in user's result came from the API (linked),
     * so the next onActivityResumed runs validate or linkPatrocineAccount. On a negative result,
     * the analytics property is set to ProStatus.EX_PRO only when the billing query returns a
     * subscription.
     */
    private fun setValidated(value: Boolean, linked: Boolean) {
        pendingValidate = SubscriptionManager2.instance.loginCcidInterface.isLoggedIn() && linked

        updateRegisteredState(value)

        notifyValidateListeners(value)

        if (!value) {
            ensureBillingConnected { sub ->
                if (sub != null) FirebaseAnalytics.getInstance(appContext)
                    .setUserProperty("cifra_club_pro_status", ProStatus.EX_PRO.firebaseValue)
            }

        }

        // Marks validation finished even for a negative result, which lets addValidateListener
        // notify listeners that register later.
        status = ValidateStatus.FINISHED
        // The exception is only created to be logged as a breadcrumb; nothing is thrown.
        Logger3.logException(Exception("ValidateFinished with status $value"))
    }

    /**
     * A ccid subscription does not count here, so a user validated through the sponsorship
     * repository alone gets false even while isRegistered may return true.
     */
    fun hasActiveSubscription(): Boolean {
        return subscription != null && !subscription!!.isCcid()
    }

    fun currentSubscription(): Subscription? {
        return subscription
    }

    val activeSubscription: Subscription? get() = subscription

    /**
     * JwtStringConsumer is passed as the callback for a JwtToken; when it is invoked, it saves the
     * token string in TokenStore.
     */
    suspend fun isUserSponsored(): Boolean? {
        return sponsorRepository.getUserSponsorshipStatus(JwtStringConsumer)
    }

    fun getYoutubeId(): String {
        return youtubeId
    }

    /**
     * onComplete gets the auto-renew flag of the first purchase whose products include productId
     * and whose state is 1, the billing library's PURCHASED. It gets null when the list is empty
     * or no client exists, and it is not called when purchases exist but none matches.
     */
    fun checkPurchased(productId: String, onComplete: (Boolean?) -> Unit) {
        ensureBillingConnected {
            // The elvis operator after this call fires only when billingClient is null, because
            // queryPurchasesAsync itself returns Unit.
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs")
                    .build()
            ) { _, purchases ->
                if (purchases.size > 0) {

                    // search the provided productId to see if we can find it purchased and active
                    val purchase = purchases.firstOrNull {
                        it.products.contains(productId) && it.purchaseState == 1
                    } ?: return@queryPurchasesAsync

                    onComplete(purchase.isAutoRenewing)
                } else {
                    onComplete(null)

                }

            }
                ?: onComplete(null)
            releaseBillingClient()
        }
    }

    fun isRegistered(): Boolean {
        return registered
    }

    /**
     * Acts only when the repository reports the user as not sponsored: the stored subscription is
     * posted for validation on tertiaryDispatcher and the response is handled on schedulerSource.
     * ERROR shows the general error and dismisses offers, SUCCESS and SUCCESS_NO_CONTENT show the
     * thanks dialog, and ALREADY_LINKED shows the unlink popup. When the activity is finishing or
     * destroyed, the two success cases set pending flags for onActivityResumed, while ERROR is
     * dropped.
     */
    fun linkPatrocineAccount(activity: Activity) {
        CoroutineScope(DispatcherProvider.tertiaryDispatcher).launch {
            val sponsored = isUserSponsored()

            if (sponsored == false) {
                // fetchValidateResponse waits on the request with get(), so this coroutine's
                // thread blocks until the response arrives.
                val response = fetchValidateResponse()

                withContext(DispatcherProvider.schedulerSource) {
                    when (response.patrocineApiResponse) {
                        PatrocineApiResponse.ERROR -> if (
                            !activity.isFinishing &&
                            !activity.isDestroyed
                        ) {
                            ErrorNotifier.show(
                                ErrorNotifier.ErrorType.GENERAL,
                                activity
                            )
                            SubscriptionManager2.instance.offerCache.dismissAll()
                        }

                        PatrocineApiResponse.SUCCESS_NO_CONTENT,
                        PatrocineApiResponse.SUCCESS -> {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                showProfileDialog(activity)
                            } else {
                                pendingSuccess = true
                            }
                        }

                        PatrocineApiResponse.ALREADY_LINKED -> {
                            // Stored before the activity check so that onActivityResumed can
                            // rebuild the popup if it has to be deferred.
                            validateResponse = response

                            if (!activity.isFinishing && !activity.isDestroyed) {
                                showLinkedAccountDialog(
                                    activity,
                                    response
                                )
                            } else {
                                pendingLinkResult = true
                            }
                        }

                        else -> {}
                    }
                }
            } else if (sponsored == null) {
                // A true result needs no linking and is ignored; only null is reported to the
                // crash reporter, together with the current subscription.
                CrashReporter.getInstance().log("$subscription")
                CrashReporter.getInstance().recordException(Exception("getUserSponsorshipStatus() returned null (API error)"))
            }
        }
    }

    /**
     * Checks the in-app purchase history first; onInAppHistoryResult falls back to owned
     * subscriptions when that history is empty or its query failed. Returns without calling
     * listener when no client exists.
     */
    fun queryInAppPurchases(listener: (Subscription?) -> Unit) {
        val billingClient = billingClient ?: return
        val params = QueryPurchaseHistoryParams.newBuilder()
            .setProductType("inapp").build()

        Logger3.debug("Querying Play Store purchases")
        billingClient.queryPurchaseHistoryAsync(params) { billingResultINAPP, purchaseHistoryList ->
            onInAppHistoryResult(
                listener,
                billingClient,
                billingResultINAPP,
                purchaseHistoryList
            )
        }
    }

    private fun onInAppHistoryResult(
        onConnected: (Subscription?) -> Unit,
        billingClient: BillingClient,
        billingResultINAPP: BillingResult,
        purchaseHistoryRecordListINAPP: MutableList<PurchaseHistoryRecord>?
    ) {
        // Response code 0 is the billing library's OK.
        val okINAPP = billingResultINAPP.responseCode == 0
        Logger3.debug("In-App ok=$okINAPP size=${purchaseHistoryRecordListINAPP?.size}")

        if (okINAPP && purchaseHistoryRecordListINAPP != null && purchaseHistoryRecordListINAPP.isNotEmpty()) {
            // Only the first history record is loaded; it replaces the in-memory subscription, but
            // unlike the subs branch this branch does not rewrite the topic preference.
            AsyncTaskRunner().doInBackground {
                this@SubscriptionManager.subscription = Subscription()
                this@SubscriptionManager.subscription?.load(
                    appContext,
                    purchaseHistoryRecordListINAPP.first().originalJson,
                    BillingProductTypes.inAppProductType,
                    this@SubscriptionManager.packageName
                )
                onConnected(subscription)
            }.execute()
        } else {
            // Queries currently owned subscriptions. A non-empty result replaces the in-memory
            // subscription and the topic preference; an empty one or a failed query calls
            // onConnected(null) and leaves the field as it was.
            AsyncTaskRunner().doInBackground {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { billingResult, purchases ->
                    Logger3.debug("Subscription ok=${billingResult.responseCode == 0} size=${purchases.size}")
                    if (billingResult.responseCode == 0 && purchases.isNotEmpty()) {
                        val subs = Subscription()

                        // Holds the whole original JSON of the first purchase, which is what load
                        // receives.
                        val productId = purchases.first().originalJson
                        subs.load(
                            appContext,
                            productId,
                            BillingProductTypes.subsProductType,
                            packageName
                        )

                        this@SubscriptionManager.subscription = subs
                        saveSubscriptionTopicValue()

                        onConnected(subscription)
                    } else {
                        // No purchases found!
                        onConnected(null)
                    }
                }
            }.execute()
        }
    }

    /**
     * Runs from init, so any stored subscription is in memory before the first validation; the
     * topic preference is rewritten from it.
     */
    private fun loadSubscriptionFromStorage() {
        subscription = SubscriptionStorage.load(appContext)
        saveSubscriptionTopicValue()
    }

    /**
     * Queries the configured package names other than this app through their content providers and
     * returns the first subscription row found, or null. Example: packages [A, B, C] while running
     * as B, so A is queried and then C, stopping at the first hit. A SecurityException from a
     * provider propagates to the caller.
     */
    fun queryLocalSubscription(): Subscription? {
        var sub: Subscription? = null

        val packages = arrayListOf(
            appContext.resources.getString(StringIds.appPackageName),
            appContext.resources.getString(StringIds.altAppPackageName),
            appContext.resources.getString(StringIds.extraAppPackageName)
        )

        // If this package is not one of the three configured names, nothing is removed and all
        // three are queried.
        packages.remove(packageName)

        var cursor: Cursor? = null

        // Other installed apps expose their subscription through a content provider
        for (pack in packages) {
            // Each package is expected to expose an authority named after the package with the
            // suffix .provider and a patrocine path.
            val uri = Uri.parse("content://$pack.provider/patrocine")
            // A null cursor skips the block below, so the loop moves on to the next package.
            cursor = appContext.contentResolver.query(uri, null, null, null, null)
            cursor?.let {
                // Only the first row is read; an empty cursor is still closed before the loop
                // continues.
                if (it.count > 0) {
                    it.moveToFirst()

                    sub = Subscription().apply {
                        setGpa(
                            it.getString(it.getColumnIndex(SubscriptionColumns.COLUMN_GPA))
                        )
                        setProductId(
                            it.getString(
                                it.getColumnIndex(SubscriptionColumns.COLUMN_PRODUCT_ID)
                            )
                        )
                        setProductType(
                            it.getString(
                                it.getColumnIndex(SubscriptionColumns.COLUMN_PRODUCT_TYPE)
                            )
                        )
                        setToken(
                            it.getString(
                                it.getColumnIndex(SubscriptionColumns.COLUMN_TOKEN)
                            )
                        )
                        setPurchaseHash(
                            it.getString(
                                it.getColumnIndex(SubscriptionColumns.COLUMN_PURCHASE_HASH)
                            )
                        )
                        setPurchaseHash(
                            it.getString(
                                it.getColumnIndex(SubscriptionColumns.COLUMN_PURCHASE_HASH)
                            )
                        )
                        setApp(
                            it.getString(
                                it.getColumnIndex(SubscriptionColumns.COLUMN_APP)
                            )
                        )
                        // The ccid column is optional: getColumnIndex returns -1 when it is
                        // absent, and the check yields false instead of reading with an invalid
                        // index.
                        val index = it.getColumnIndex(
                            SubscriptionColumns.COLUMN_CCID
                        )
                        setCcid(index > -1 && it.getInt(index) > 0)
                    }
                }

                it.close()
                if (sub != null) return sub
            }
        }

        return sub
    }

    /**
     * Forwards to the GoogleSignInHelper2 created by showLinkPrompt or set through
     * setActivityResultHandler; does nothing when none is set.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultHandler?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * pendingValidate takes priority: an unregistered user is validated again and a registered one
     * goes on to linking. The deferred dialogs from linkPatrocineAccount are shown only when
     * pendingValidate is false, and each flag is cleared before showing so the dialog appears
     * once. Calls go through getInstance, which is a different object from this one if another
     * manager was constructed later.
     */
    fun onActivityResumed(activity: Activity) {
        if (pendingValidate) {
            pendingValidate = false

            val manager = getInstance()
            if (!manager.isRegistered()) {
                manager.validate()
            } else {
                manager.linkPatrocineAccount(activity)
            }
        } else {
            if (pendingLinkResult) {
                pendingLinkResult = false
                validateResponse?.let { showLinkedAccountDialog(activity, it) }
            }

            if (pendingSuccess) {
                pendingSuccess = false
                showProfileDialog(activity)
            }
        }
    }

    /**
     * Always marks the user registered, whatever kind of subscription is saved; callers that need
     * false, such as updateAutoRenew(false), set it again afterwards.
     */
    fun saveSubscription(subscription: Subscription) {
        this.subscription = subscription
        SubscriptionStorage.save(appContext, subscription)

        updateRegisteredState(true)
        saveSubscriptionTopicValue()
    }

    fun removeValidateListener(listener: ValidateListener?) {
        synchronized(validateListeners) {
            if (listener != null && validateListeners.contains(listener))
                validateListeners.remove(listener)
        }
    }

    /**
     * Written asynchronously with apply(); the key always mirrors the current in-memory field,
     * with an empty string when there is no subscription.
     */
    fun saveSubscriptionTopicValue() {
        preferences.edit()
            .putString(
                "patrocine_subscription_topic",
                subscription?.getProductId() ?: ""
            )
            .apply()
    }

    /**
     * Posts the stored subscription as PatrocineType.GOOGLE_PLAY with confirmed false and waits on
     * get(). A null result, a missing subscription or an IOException each become an ERROR response
     * with null fields.
     */
    fun fetchValidateResponse(): PatrocineValidateResponse {
        var validateResponse: PatrocineValidateResponse
        try {
            validateResponse = if (subscription != null) {
                PostPatrocineValidate(
                    null,
                    PatrocineType.GOOGLE_PLAY,
                    subscription!!.getGpa(),
                    false,
                    subscription!!.getToken(),
                    subscription!!.getProductId(),
                    subscription!!.getPurchaseHash()
                ).execute().get() ?: PatrocineValidateResponse(PatrocineApiResponse.ERROR, null, null, null)
            } else {
                PatrocineValidateResponse(PatrocineApiResponse.ERROR, null, null, null)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            validateResponse = PatrocineValidateResponse(PatrocineApiResponse.ERROR, null, null, null)
        }
        return validateResponse
    }

    /**
     * Same request as fetchValidateResponse, but for the given type, subscription and confirmed
     * flag; failures map to the same ERROR response.
     */
    fun validateOnApi(type: PatrocineType, subscription: Subscription, confirmed: Boolean): PatrocineValidateResponse {
        var validateResponse: PatrocineValidateResponse
        try {
            validateResponse = PostPatrocineValidate(null, type, subscription.getGpa(), confirmed, subscription.getToken(), subscription.getProductId(), subscription.getPurchaseHash()).execute().get()
                ?: PatrocineValidateResponse(PatrocineApiResponse.ERROR, null, null, null)
        } catch (e: IOException) {
            e.printStackTrace()
            validateResponse = PatrocineValidateResponse(PatrocineApiResponse.ERROR, null, null, null)
        }

        return validateResponse
    }

    /**
     * Without an argument, every listener receives the stored registered flag; setValidated passes
     * its own value, which may differ from the flag if no change occurred.
     */
    fun notifyValidateListeners(registered: Boolean? = null) {
        synchronized(validateListeners) {
            for (listener in validateListeners) {
                listener.onValidated(registered ?: this.registered)
            }
        }
    }

    /**
     * Creates an empty Subscription when none exists, sets its ccid flag to value and saves it,
     * which sets registered true, then sets registered to value. Example: value false ends with a
     * stored subscription whose ccid is false and with registered false.
     */
    fun updateAutoRenew(value: Boolean) {
        if (subscription == null) {
            subscription = Subscription()
        }

        subscription?.setCcid(value)
        subscription?.let {
            saveSubscription(it)
        }

        updateRegisteredState(value)
    }
    /**
     * Listeners are notified only on a real change and before the field is updated, so inside
     * onRegistrationChanged isRegistered() still returns the old value.
     */
    private fun setRegistered(value: Boolean) {
        if (registered != value) {
            listeners.forEach {
                it.onRegistrationChanged(value)
            }

            Logger3.debug("isRegistered updated to $value")
            registered = value
        }
    }

    fun setPendingValidate(value: Boolean) {
        this.pendingValidate = value
    }

    fun setActivityResultHandler(handler: GoogleSignInHelper2?) {
        activityResultHandler = handler
    }

    fun setYoutubeId(value: String) {
        youtubeId = value
    }

    /**
     * A blank id fails at once without a request. On success, an empty Subscription is created if
     * none exists, kept in memory only and not saved, and the id is stored in youtubeId; listener
     * gets the request's result either way.
     */
    fun postYoutubeId(youtubeId: String, listener: (Boolean, Exception?) -> Unit) {
        if (!youtubeId.isNullOrBlank()) {
            YoutubeIdPost(youtubeId).executeRequest { success, error ->
                if (success) {
                    if (subscription == null)
                        subscription = Subscription()

                    setYoutubeId(youtubeId)
                }

                listener(success, error)
            }
        } else {
            listener(false, null)
        }
    }

    /**
     * Runs inside the purchases callback of ensureBillingConnected. Order: the billing purchase if
     * the API confirms it, then another app's subscription if it is valid and confirmed, otherwise
     * the subscription is cleared and the user is marked not validated. Each path releases the
     * billing client and rewrites the topic preference.
     */
    private fun validateSubscription() {
        ensureBillingConnected { subscription ->
            if (subscription != null) {
                if (isSubscriptionValidOnApi(subscription)) {
                    this.subscription = subscription
                    SubscriptionStorage.save(appContext, subscription)
                    setValidated(true, true)

                    this.releaseBillingClient()
                    this.saveSubscriptionTopicValue()
                    return@ensureBillingConnected
                } else {
                    Logger3.error(TAG, "Fail to validate on API $subscription")
                }
            }

            // Try checking other apps for our subscription
            val appSubscription: Subscription? = try {
                // A SecurityException raised by another app's provider is reported and treated as
                // if no subscription had been found.
                queryLocalSubscription()
            } catch (e: SecurityException) {
                CrashReporter.getInstance().recordException(e)
                null
            }

            if (appSubscription != null) {
                Logger3.info(TAG, "Other App subscription: \n$appSubscription")

                if (appSubscription.isValid(appContext)) {
                    if (isSubscriptionValidOnApi(appSubscription)) {
                        this.subscription = appSubscription
                        SubscriptionStorage.save(
                            appContext,
                            appSubscription
                        )
                        setValidated(true, true)

                        releaseBillingClient()
                        this.saveSubscriptionTopicValue()
                        return@ensureBillingConnected
                    } else {
                        Logger3.error(TAG, "Fail to validate on API $appSubscription")
                    }
                } else {
                    Logger3.error(TAG, "Invalid subscription $appSubscription")
                }
            }

            // Reached when neither source validated; storage is cleared as well as memory, so the
            // next launch starts without a subscription.
            this.subscription = null
            SubscriptionStorage.clear(appContext)

            setValidated(false, false)
            Logger3.info(TAG, "Subscription not found")
            releaseBillingClient()
            this.saveSubscriptionTopicValue()
        }
    }

    /**
     * Waits until billing purchases have been queried, then on the UI thread installs a fresh
     * GoogleSignInHelper2 for onActivityResult and shows the finished dialog. The billing client
     * is released whether or not the activity was still usable.
     */
    fun showLinkPrompt(activity: FragmentActivity) {
        ensureBillingConnected {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    activityResultHandler = GoogleSignInHelper2(
                        activity
                    )

                    val fragmentManager: FragmentManager = activity.getSupportFragmentManager()
                    SubscriptionManager2.instance.offerCache.showPatrocineFinished(fragmentManager)
                }
            }

            releaseBillingClient()
        }
    }

    /**
     * The activity is cast to FragmentActivity, so it must be one; any dismissal, confirmed or
     * not, closes all offers.
     */
    fun showProfileDialog(activity: Activity) {
        SubscriptionManager2.instance.offerCache.showThanks(
            (activity as FragmentActivity).supportFragmentManager,
            object : DismissCallback {
                override fun onDismiss(confirmed: Boolean) {
                    SubscriptionManager2.instance.offerCache.dismissAll()
                }
            }
        )
    }

    /**
     * The !! operators require linkedAccount and type in the response and a non-null subscription,
     * and throw otherwise; offers are dismissed only when the popup reports confirmed.
     */
    fun showLinkedAccountDialog(activity: Activity, response: PatrocineValidateResponse) {
        SubscriptionManager2.instance.offerCache.showUnlinkPopup(
            (activity as FragmentActivity).supportFragmentManager,
            response.linkedAccount!!,
            response.type!!,
            subscription!!,
            object : DismissCallback {
                override fun onDismiss(confirmed: Boolean) {
                    if (confirmed)
                        SubscriptionManager2.instance.offerCache.dismissAll()
                }
            }
        )
    }

    /**
     * Ends and clears the client only while it is ready, and marks status FINISHED as a side
     * effect; a client that is not ready stays in the field. The next ensureBillingConnected after
     * a release builds a new client.
     */
    fun releaseBillingClient() {
        val currentClient = billingClient
        if (currentClient != null && currentClient.isReady()) {
            status = ValidateStatus.FINISHED
            currentClient.endConnection()
            billingClient = null
        }
    }

    /**
     * null restores the flag from preferences without writing anything. A value is applied,
     * persisted under the same key and mirrored into the analytics property: PRO when registered;
     * otherwise, after billing purchases are queried, EX_PRO when a subscription is held and
     * NOT_PRO when none is.
     */
    fun updateRegisteredState(value: Boolean?) {
        if (value == null) {
            setRegistered(preferences.getBoolean("CCPLS_v5", false))
        } else {
            setRegistered(value)
            preferences.edit().putBoolean("CCPLS_v5", registered).apply()

            if (!registered) {
                ensureBillingConnected {
                    if (subscription != null) {
                        FirebaseAnalytics.getInstance(appContext)
                            .setUserProperty("cifra_club_pro_status", ProStatus.EX_PRO.firebaseValue)
                    } else {
                        FirebaseAnalytics.getInstance(appContext)
                            .setUserProperty("cifra_club_pro_status", ProStatus.NOT_PRO.firebaseValue)
                    }
                }
            } else {
                FirebaseAnalytics.getInstance(appContext)
                    .setUserProperty("cifra_club_pro_status", ProStatus.PRO.firebaseValue)
            }
        }
    }

    /**
     * Returns immediately; the result arrives through listeners and setValidated once
     * validateUserSponsorStatus finishes on tertiaryDispatcher.
     */
    fun validate() {
        if (status == ValidateStatus.WAIT || status == ValidateStatus.FINISHED) {
            status = ValidateStatus.RUNNING
        }

        CoroutineScope(DispatcherProvider.tertiaryDispatcher).launch {
            validateUserSponsorStatus()
        }
    }

    /**
     * Offline, an already registered user is accepted without a request; in every other case the
     * API decides. Example: offline with registered false still calls validateWithPlatform, whose
     * IOException path returns registered, which is false.
     */
    fun isSubscriptionValidOnApi(subscription: Subscription): Boolean {
        return !NetworkConnection.isInternetAvailable(appContext) && registered ||
                validateWithPlatform(Platform.GOOGLE, subscription)
    }

    /**
     * Sends the request synchronously with execute(), so it must run off the main thread. A null
     * body returns the current registered flag, an IOException also returns registered, and when
     * hasMissingChannelOrToken is false no request is made and the result is false.
     */
    private fun validateWithPlatform(plataform: SubscriptionManager.Companion.Platform, subscription: Subscription): Boolean {
        val patrocineObj = PatrocinePostValidateObj(plataform.plataform, subscription)
        if (hasMissingChannelOrToken(patrocineObj)) {
            var validate: PatrocineValidate? = null
            try {
                val response = PatrocineAPI.get().patrocineValidate(patrocineObj).execute()
                response.let {
                    validate = response.body() as PatrocineValidate?
                }

                Logger3.logException(Exception("PatrocineAPI.get().patrocineValidate returned ${validate?.isValid()}"))

                Logger3.logException(Exception("validateOnAPI returning:  ${validate?.isValid() ?: registered}"))
                return validate?.isValid() ?: registered
            } catch (e: IOException) {
                Logger3.logException(Exception("PatrocineAPI.get().patrocineValidate failed! isRegistered: $registered"))
                e.printStackTrace()
                return registered
            }
        } else {
            return false
        }
    }

    /**
     * True when at least one of mChannelId or mToken is non-blank; validateWithPlatform sends its
     * request only in that case.
     */
    private fun hasMissingChannelOrToken(patrocinePostValidateObj: PatrocinePostValidateObj): Boolean {
        return (!patrocinePostValidateObj.mChannelId.isNullOrBlank() || !patrocinePostValidateObj.mToken.isNullOrBlank())
    }

    /**
     * On a successful update, only the first purchase in state 1 (PURCHASED) is acknowledged, and
     * only if it is not acknowledged yet; other results and purchase states are left alone, and no
     * validation is started.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode == 0) {
            if (!list.isNullOrEmpty()) {
                val purchase = list.firstOrNull { it.purchaseState == 1 }
                if (purchase != null) {
                    val acknowledge = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    if (!purchase.isAcknowledged) {
                        billingClient?.acknowledgePurchase(acknowledge) {
                            onAcknowledgePurchaseResponse(it)
                        }
                    }
                }
            }
        }
    }

    private fun onAcknowledgePurchaseResponse(it: BillingResult) {
        Logger3.debug(TAG, "onAcknowledgePurchaseResponse")
    }

    /**
     * promotionalIds are tried in order and the first id with a matching offer wins; with no
     * match, the last offer is returned, or null for an empty list. Example: ids [a, b] with
     * offers [base, b] returns b.
     */
    private fun findOfferForPromotions(
        promotionalIds: List<String>,
        offers: List<ProductDetails.SubscriptionOfferDetails>
    ): ProductDetails.SubscriptionOfferDetails? {
        for (promotion in promotionalIds) {
            val offer = offers.firstOrNull {
                promotion == it.offerId
            }

            if (offer != null) {
                return offer
            }
        }

        return offers.lastOrNull()
    }

    /**
     * Uses the ProductDetails API when the client reports the feature checked here as supported,
     * and the SkuDetails API otherwise; with no client, the check fails and the fallback query
     * does nothing.
     */
    private fun queryProductDetails(
        productId: String,
        promotionalIds: List<String>,
        onConnected: (String, Boolean, String?, String?, Currency?, Float?) -> Unit
    ) {
        val features = billingClient?.isFeatureSupported("fff")
        val subscriptionSupported = features?.responseCode == 0

        if (subscriptionSupported) {
            val queryProductDetails = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType("subs").build()
                    )
                ).build()

            billingClient?.queryProductDetailsAsync(queryProductDetails) { billingResult, productDetailsList ->
                onSubscriptionDetailsReceived(
                    productId,
                    promotionalIds,
                    onConnected,
                    billingResult,
                    productDetailsList
                )
            }
        } else {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(productId)).setType("subs").build()
            billingClient?.querySkuDetailsAsync(
                params
            ) { billingResult, skuDetails ->
                onSkuDetailsReceived(productId, onConnected, billingResult, skuDetails)
            }
        }
    }

    private fun onSubscriptionDetailsReceived(
        productId: String,
        promotionalIds: List<String>,
        onConnected: (
            String,
            Boolean,
            String?,
            String?,
            Currency?,
            Float?
        ) -> Unit,
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails?>
    ) {
        // Only the details whose productId matches are used; with no match, no offers or no
        // pricing phases, onConnected is never called.
        productDetailsList.firstOrNull {
            productId == it?.productId
        }?.let {
            val offer = it.subscriptionOfferDetails?.let { detailsList ->
                findOfferForPromotions(promotionalIds, detailsList)
            }

            if (offer != null) {
                // The last pricing phase is taken as the regular price; dividing micros by
                // 1,000,000 turns 9990000 into 9.99.
                offer.pricingPhases?.let { phase ->
                    phase.pricingPhaseList?.let { pricingList ->
                        val price = pricingList.lastOrNull()?.priceAmountMicros!! / 1_000_000f
                        val oldPrice = pricingList.lastOrNull()?.formattedPrice!!
                        // Puts a space before the number when the formatted text contains the
                        // float's toString, so "$9.99" becomes "$ 9.99"; text written with a
                        // decimal comma does not match and stays unchanged.
                        var formattedOldPrice = oldPrice.replace(price.toString(), " "+price, false)
                        var formattedCurrencyPrice: String? = null
                        var currencyPrice: Float? = null

                        // free is true when any phase costs zero, such as a trial phase.
                        val free = pricingList.any { it.priceAmountMicros == 0L }
                        val instance = Currency.getInstance(pricingList.lastOrNull()?.priceCurrencyCode)

                        // With several phases, the first non-zero phase after the first one is
                        // reported as the promotional price, and its value replaces the regular
                        // price in the last argument. Example: phases [0, 4.99, 9.99] give free
                        // true and price 4.99 with the regular text from 9.99; with [0, 9.99] the
                        // promotional phase is the regular one.
                        if (pricingList.size > 1) {
                            val firstPricing = pricingList.drop(1).firstOrNull {
                                it.priceAmountMicros != 0L
                            }

                            if (firstPricing != null) {
                                formattedCurrencyPrice = (firstPricing.priceAmountMicros / 1E6f).let { micro ->
                                    currencyPrice = micro
                                    val formatted = firstPricing.formattedPrice

                                    formatted.replace(
                                        micro.toString(),
                                        " $micro",
                                        false
                                    )
                                }
                            }
                        }

                        onConnected(
                            formattedOldPrice,
                            free,
                            formattedCurrencyPrice,
                            offer.offerId,
                            instance,
                            currencyPrice ?: price
                        )
                    }
                }
            }
        }
    }

    /**
     * Fallback path with a single price: free is false, the promotional price and offer id are
     * null, and the same space insertion is applied to the formatted price.
     */
    private fun onSkuDetailsReceived(
        productId: String,
        onConnected: (
            String,
            Boolean,
            String?,
            String?,
            Currency?,
            Float?
        ) -> Unit,
        billingResult: BillingResult,
        skuDetails: MutableList<SkuDetails?>?
    ) {
        // Only the first entry whose sku equals productId is used; with none, onConnected is not
        // called.
        skuDetails?.filter {
            it?.sku == productId
        }?.firstOrNull()?.let { currentPrice ->
            currentPrice.priceAmountMicros.let { priceMicros ->
                val price = priceMicros / 1_000_000f
                val oldPrice = currentPrice.price

                val formattedCurrencyPrice = oldPrice.replace(price.toString(), " " + price, false)
                val instance = Currency.getInstance(currentPrice.priceCurrencyCode)

                onConnected(formattedCurrencyPrice, false, null, null, instance, price)
            }
        }
    }
}
