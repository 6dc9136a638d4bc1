/*
 * Holds app-wide subscription state in one shared object, so initialize must run before the other
 * members, because prefs and appContext are dereferenced with !!. initialize restores timestamped
 * cached subscriptions, then loads the monthly, yearly and academy subscriptions from preferences,
 * falling back to bundled string resources, and refreshes them asynchronously from Firebase Remote
 * Config. Every subscription object is priced in place through applyOffersToSubscription, which
 * fills its fields from SubscriptionManager.fetchProductDetails. remoteConfigLoaded gates
 * updatePriceWithOffer, so an offer key is resolved only after the remote offer map has been read.
 * The object also opens a YouTube join page and a legal notice page.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.preference.PreferenceManager
import com.fennenex.cifraclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineOffers
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineSubscription
import com.fennenex.cifraclubpatrocine.Backend.API.PatrocineAPI
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object SubscriptionManager2 {
    /**
     * An implementation is passed to initialize and kept in loginCcidInterface.
     */
    interface LoginCcidInterface {
        fun isLoggedIn(): Boolean
        fun getCcid(): String?
        fun getLoginEmail(): String?
        fun startLogin(activity: Activity)
        fun getUserName(): String?
    }

    /**
     * An implementation is passed to initialize and kept in fcmInterface.
     */
    interface FcmDataInterface {
        fun getFcmToken(): String?
    }

    /**
     * When one is given to initialize, openLegalNotice hands the URL to it instead of building its
     * own app chooser.
     */
    interface UrlHandler {
        fun openUrl(context: Context, url: String)
    }

    /**
     * Set by initialize to the application context, and null before that; the remote config
     * listener checks it before reading resources.
     */
    var appContext: Context? = null
        private set
    /**
     * Stores the subscription JSON under "pro_monthly", "pro_yearly" and "academy_yearly", plus
     * "promotional_offers", so the last remote values survive a restart.
     */
    var prefs: SharedPreferences? = null
        private set

    /**
     * Each id is copied from its subscription every time that subscription is parsed, and stays
     * empty until loadSubscriptions runs.
     */
    var yearlyId: String = ""
        private set
    var monthlyId: String = ""
        private set
    var academyYearlyId: String = ""
        private set

    var userToken: String? = null

    /**
     * Replaced whenever remote config supplies a parsable value; the object is also mutated in
     * place when prices arrive.
     */
    private var subscriptionYearly: PatrocineSubscription? = null
    private var subscriptionMonthly: PatrocineSubscription? = null
    var subscriptionAcademyYearly: PatrocineSubscription? = null
        private set
    val academySubscription get() = subscriptionAcademyYearly
    /**
     * Both are assigned at the end of initialize, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginCcidInterface: LoginCcidInterface
    lateinit var fcmInterface: FcmDataInterface
    private var urlOpener: UrlHandler? = null

    val appContextValue get() = appContext

    /** Callers written for the class form reach this object through instance. */
    val instance get() = this

    /**
     * -1 is the preference default for a missing timestamp, and the getters below treat it as "no
     * usable cache".
     */
    private var yearlyTimestamp: Long = 0
    private var monthlyTimestamp: Long = 0
    private var cachedYearlySubscription: PatrocineSubscription? = null
    private var cachedMonthlySubscription: PatrocineSubscription? = null
    /**
     * 24 hours, which is 86,400,000 ms.
     */
    private val cacheDurationMillis: Long = TimeUnit.HOURS.toMillis(24L)

    /**
     * Maps an offer key to offer ids. It is filled only by a successful remote fetch, so before
     * that every lookup returns null.
     */
    private var promotionalOffersMap = emptyMap<String, List<String>>()
    var selectedOfferKey = "1"
        private set
    /**
     * Set to A at load time and replaced with PriceType.fromString once remote config arrives.
     */
    private var priceType: PriceType? = null

    /**
     * Turns true only after a remote fetch runs every step without throwing, and nothing here sets
     * it back to false.
     */
    private val remoteConfigLoaded = MutableStateFlow(false)
    var offerCache = PatrocineFlowController()

    /**
     * Each updatePriceWithOffer call overwrites this reference without cancelling the job it held
     * before.
     */
    private var updateJob: Job? = null

    /**
     * Gson needs a TypeToken to keep the generic key and value types of the Map, which erasure
     * would otherwise lose.
     */
    private val promotionalOffersMapType = object : TypeToken<Map<String, List<String>>>() {}

    // A cached subscription is preferred while it is younger than cacheDurationMillis
    val activeMonthlySubscription: PatrocineSubscription? get() {
        // Example: a timestamp 10 hours old gives 36,000,000 < 86,400,000, so the cached monthly
        // subscription is returned if present; 25 hours old, or -1, falls back to
        // subscriptionMonthly.
        return if (monthlyTimestamp != -1L && System.currentTimeMillis() - monthlyTimestamp < cacheDurationMillis) {
            cachedMonthlySubscription ?: subscriptionMonthly
        } else {
            subscriptionMonthly
        }
    }

    /**
     * Same rule as the monthly getter; there is no cached academy counterpart.
     */
    val activeYearlySubscription: PatrocineSubscription? get() {
        return if (yearlyTimestamp != -1L && System.currentTimeMillis() - yearlyTimestamp < cacheDurationMillis) {
            cachedYearlySubscription ?: subscriptionYearly
        } else {
            subscriptionYearly
        }
    }

    /**
     * The synchronous part parses stored or bundled JSON, and a null parse result makes the !! on
     * id throw. The remote part runs later, from the fetch listener.
     */
    private fun loadSubscriptions() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        priceType = PriceType.A

        val gson = GsonBuilder().create()
        // A stored value from an earlier remote fetch wins over the resource default.
        val monthlyString = prefs!!.getString("pro_monthly", appContext!!.resources.getString(R.string.trial_monthly_firebase_value))
        subscriptionMonthly = gson.fromJson(monthlyString, PatrocineSubscription::class.java)
        monthlyId = subscriptionMonthly!!.id

        val yearlyString = prefs!!.getString("pro_yearly", appContext!!.resources.getString(R.string.trial_year_firebase_value))
        subscriptionYearly = gson.fromJson(yearlyString, PatrocineSubscription::class.java)
        yearlyId = subscriptionYearly!!.id

        val academyYearlyString = prefs!!.getString("academy_yearly", appContext!!.resources.getString(R.string.trial_academy_year_firebase_value))
        subscriptionAcademyYearly = gson.fromJson(academyYearlyString, PatrocineSubscription::class.java)
        academyYearlyId = subscriptionAcademyYearly!!.id

        val promotionalOffersString = prefs!!.getString("promotional_offers", appContext!!.resources.getString(R.string.promotional_offers_firebase_value))
        // Offer ids are split by their type field ("mensal", "anual", "academy"); entries with any
        // other type are dropped.
        var promotionalOffers = gson.fromJson(promotionalOffersString, PatrocineOffers::class.java)
        var monthlyOffers = promotionalOffers.patrocinePromotionalOffers.filter { it.type == "mensal" }.map { it.offerId }
        var yearlyOffers = promotionalOffers.patrocinePromotionalOffers.filter { it.type == "anual" }.map { it.offerId }
        var academyOffers = promotionalOffers.patrocinePromotionalOffers.filter { it.type == "academy" }.map { it.offerId }

        // The lambda captures the offer list variables and reads the subscription fields when it
        // runs, not when it is created. If the remote listener has reassigned them first, it
        // prices the newer objects with the newer lists.
        SubscriptionManager.getInstance().runWhenBillingReady {
            applyOffersToSubscription(subscriptionMonthly!!, monthlyOffers)
            applyOffersToSubscription(subscriptionYearly!!, yearlyOffers)
            applyOffersToSubscription(subscriptionAcademyYearly!!, academyOffers)
        }

        // The listener runs when the fetch completes. A failed fetch, or a null appContext, leaves
        // the values loaded from preferences in place and remoteConfigLoaded false.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful && appContext != null) {
                // Declared outside the try so the catch block can include the raw strings in the
                // logged exception.
                var monthlyConfig = ""
                var yearlyConfig = ""
                try {
                    // Remote offers replace the local lists before any subscription is repriced
                    // below, and are persisted for the next launch's load and restore.
                    var knownOffers = remoteConfig.getString(appContext!!.resources.getString(R.string.promotional_offers_firebase))
                    if (knownOffers.isNotEmpty()) {
                        val newPromotionalOffers = gson.fromJson(knownOffers, PatrocineOffers::class.java)
                        monthlyOffers = newPromotionalOffers.patrocinePromotionalOffers.filter { it.type == "mensal" }.map { it.offerId }
                        yearlyOffers = newPromotionalOffers.patrocinePromotionalOffers.filter { it.type == "anual" }.map { it.offerId }
                        academyOffers = newPromotionalOffers.patrocinePromotionalOffers.filter { it.type == "academy" }.map { it.offerId }

                        prefs?.edit()?.putString("promotional_offers", knownOffers)?.apply()
                    }
                    // knownOffers is reused in turn for the offer map, and later for the academy
                    // JSON.
                    knownOffers = remoteConfig.getString(appContext!!.resources.getString(R.string.promotional_offers_map_firebase))
                    if (knownOffers.isNotEmpty()) {
                        // The map is replaced only when the remote string is non-empty; otherwise
                        // it keeps its previous value.
                        promotionalOffersMap = GsonBuilder().create().fromJson(knownOffers, promotionalOffersMapType.type)
                    }

                    // Each subscription is replaced only when its remote string is non-empty and
                    // parses to non-null. It is then persisted, its id is refreshed, and it is
                    // repriced with the offer lists read above.
                    monthlyConfig = remoteConfig.getString(appContext!!.resources.getString(R.string.trial_monthly_firebase))
                    if (monthlyConfig.isNotEmpty()) {
                        val newMonthlySubscription = gson.fromJson(monthlyConfig, PatrocineSubscription::class.java)
                        if (newMonthlySubscription != null) {
                            prefs?.edit()?.putString("pro_monthly", monthlyConfig)?.apply()
                            subscriptionMonthly = newMonthlySubscription
                            monthlyId = subscriptionMonthly!!.id

                            applyOffersToSubscription(subscriptionMonthly!!, monthlyOffers)
                        }
                    }

                    yearlyConfig = remoteConfig.getString(appContext!!.resources.getString(R.string.trial_year_firebase))
                    if (yearlyConfig.isNotEmpty()) {
                        val newYearlySubscription = gson.fromJson(yearlyConfig, PatrocineSubscription::class.java)
                        if (newYearlySubscription != null) {
                            prefs?.edit()?.putString("pro_yearly", yearlyConfig)?.apply()
                            subscriptionYearly = newYearlySubscription
                            yearlyId = subscriptionYearly!!.id

                            applyOffersToSubscription(subscriptionYearly!!, yearlyOffers)
                        }
                    }

                    knownOffers = remoteConfig.getString(appContext!!.resources.getString(R.string.trial_academy_year_firebase))
                    if (knownOffers.isNotEmpty()) {
                        val newAcademyYearlySubscription = gson.fromJson(knownOffers, PatrocineSubscription::class.java)
                        if (newAcademyYearlySubscription != null) {
                            prefs?.edit()?.putString("academy_yearly", knownOffers)?.apply()
                            subscriptionAcademyYearly = newAcademyYearlySubscription
                            academyYearlyId = subscriptionAcademyYearly!!.id

                            applyOffersToSubscription(subscriptionAcademyYearly!!, academyOffers)
                        }
                    }

                    // The trial and price type strings are recorded as analytics user properties;
                    // only the price type is also kept in memory.
                    val trialType = remoteConfig.getString("patrocine_trial_type")
                    FirebaseAnalytics.getInstance(appContext!!).setUserProperty("patrocine_trial_type", trialType)

                    val priceTypeName = remoteConfig.getString("patrocine_price_type")
                    FirebaseAnalytics.getInstance(appContext!!).setUserProperty("patrocine_price_type", priceTypeName)
                    priceType = PriceType.fromString(priceTypeName)

                    // The currency flag and the YouTube sync mode are only written to preferences
                    // here.
                    val hideCurrency = remoteConfig.getBoolean(appContext!!.resources.getString(R.string.hide_currency_firebase))
                    prefs!!.edit().putBoolean("hide_currency_pt", hideCurrency).apply()

                    val youtubeSyncMode = remoteConfig.getString(appContext!!.resources.getString(R.string.youtube_sync_mode))
                    prefs!!.edit().putString("youtube_sync_mode", youtubeSyncMode).apply()

                    // Set only when every step above succeeds. If any step throws, it stays false
                    // and updatePriceWithOffer keeps waiting.
                    remoteConfigLoaded.value = true

                } catch (e: Exception) {
                    // Any exception skips the remaining steps, while the earlier assignments and
                    // preference writes stay in effect.
                    Logger3.getInstance().recordException(Exception("Remote Config Product Bug: $monthlyConfig\n$yearlyConfig\n", e))
                }
            }
        }
    }

    /**
     * Reads the separately stored "subscription_monthly" and "subscription_yearly" JSON and their
     * timestamps, and prices them with the persisted monthly and yearly offers; academy has no
     * cache. It runs before loadSubscriptions, so only offers saved by an earlier run are seen.
     */
    private fun restoreCachedSubscriptions() {
        var monthlyOffers = emptyList<String>()
        var yearlyOffers = emptyList<String>()

        // The timestamp is read before the cache JSON, so a missing timestamp (-1) disables the
        // cache even when JSON exists.
        monthlyTimestamp = prefs!!.getLong("subscription_monthly_timestamp", -1)
        val storedMonthlyString = prefs!!.getString("subscription_monthly", null)
        val knownOffers = prefs!!.getString("promotional_offers", null)
        if (knownOffers != null) {
            val newPromotionalOffers =
                GsonBuilder().create().fromJson(knownOffers, PatrocineOffers::class.java)
            monthlyOffers =
                newPromotionalOffers.patrocinePromotionalOffers.filter { it.type == "mensal" }
                    .map { it.offerId }
            yearlyOffers =
                newPromotionalOffers.patrocinePromotionalOffers.filter { it.type == "anual" }
                    .map { it.offerId }
        }
        // With no stored string the cache field keeps its current value, which is null on first
        // initialization.
        if (storedMonthlyString != null) {
            cachedMonthlySubscription =
                GsonBuilder().create().fromJson(storedMonthlyString, PatrocineSubscription::class.java)
            if (cachedMonthlySubscription != null) {
                applyOffersToSubscription(cachedMonthlySubscription!!, monthlyOffers)
            }
        }

        yearlyTimestamp = prefs!!.getLong("subscription_yearly_timestamp", -1)
        val storedYearlyString = prefs!!.getString("subscription_yearly", null)
        if (storedYearlyString != null) {
            cachedYearlySubscription =
                GsonBuilder().create().fromJson(storedYearlyString, PatrocineSubscription::class.java)
            if (cachedYearlySubscription != null) {
                applyOffersToSubscription(cachedYearlySubscription!!, yearlyOffers)
            }
        }
    }


    /**
     * Order matters: context and prefs come first because both loaders dereference them with !!,
     * and restore runs before load. The interfaces are assigned last, which works because neither
     * loader reads them.
     */
    fun initialize(
        context: Context,
        loginInterface: LoginCcidInterface,
        fcmDataInterface: FcmDataInterface,
        urlOpener: UrlHandler?
    ) {
        appContext = context.applicationContext
        prefs = PreferenceManager.getDefaultSharedPreferences(context)

        restoreCachedSubscriptions()
        loadSubscriptions()

        PatrocineAPI.init(context.applicationContext)

        ContextInitializer.init(context.applicationContext)

        loginCcidInterface = loginInterface
        fcmInterface = fcmDataInterface
        this.urlOpener = urlOpener
    }

    /**
     * Requests product details for the subscription id with the given offer ids. The result
     * callback writes price, trial, promotional, offer, currency and numeric price into the passed
     * object in place, then invokes the optional callback.
     */
    private fun applyOffersToSubscription(
        patrocineSubscription: PatrocineSubscription,
        offers: List<String>,
        callback: (() -> Unit)? = null
    ) {
        SubscriptionManager.getInstance().fetchProductDetails(patrocineSubscription.id, offers) { price, freeTrial, promotional, offerId, currency, priceValue ->
            patrocineSubscription.value = price
            patrocineSubscription.haveFreeTrialValue = freeTrial
            patrocineSubscription.promotionalValue = promotional
            patrocineSubscription.offerId = offerId
            patrocineSubscription.currency = currency
            patrocineSubscription.priceValue = priceValue

            callback?.invoke()
        }
    }

    /**
     * Collecting a StateFlow first delivers its current value, so if remote config has already
     * loaded, the work runs at once; otherwise the coroutine waits for the value to turn true.
     */
    fun updatePriceWithOffer(offerKey: String, onUpdated: () -> Unit) {
        selectedOfferKey = offerKey

        updateJob = CoroutineScope(DispatcherProvider.tertiaryDispatcher).launch {
            remoteConfigLoaded.collect { isLoaded ->
                if (isLoaded) {
                    // Example: with a map where "2" maps to ["x"], key "2" reprices the yearly
                    // subscription with offer "x". An unknown key gives null, so onUpdated is
                    // never called, but the job still ends.
                    val offers = promotionalOffersMap[offerKey] ?: null

                    offers?.let {
                        applyOffersToSubscription(subscriptionYearly!!, it) {
                            onUpdated()
                        }
                    }

                    // StateFlow collection never completes by itself, so the coroutine cancels its
                    // own scope to stop collecting after the first loaded value.
                    cancel()
                    updateJob = null
                }
            }
        }
    }

    /**
     * Opens the channel join URL with a plain ACTION_VIEW intent, leaving the handling app to the
     * system.
     */
    fun openYoutubeJoin(context: Context) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/join")
            )
        )
    }

    /**
     * Delegates to urlOpener when one was supplied; otherwise it builds a chooser of the apps that
     * can view the URL, leaving out this app.
     */
    fun openLegalNotice(context: Context) {
        if (urlOpener != null) {
            urlOpener?.openUrl(context, "https://m.chords.example/aviso-legal.html")
        } else {
            val uri: Uri = Uri
                .parse("https://m.chords.example/aviso-legal.html")
            // Flag 0 asks for every activity that resolves the view intent, with no default-only
            // filtering.
            val candidateActivities: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW).also { it.data = uri }, 0)
            val targetIntents = ArrayList<Intent>()

            if (!candidateActivities.isEmpty()) {
                for (resolveInfo in candidateActivities) {
                    // This app's own package is excluded so the chooser never routes the link back
                    // into it.
                    if (resolveInfo.activityInfo.packageName != "com.fennenex.cifraclub")
                        // A package already present in targetIntents is skipped, so
                        // each package is offered once.
                        if (targetIntents.none { it.`package` == resolveInfo.activityInfo.packageName })
                            targetIntents.add(Intent(Intent.ACTION_VIEW)
                                .also {
                                    it.setPackage(resolveInfo.activityInfo.packageName)
                                    it.data = uri
                                })
                }
                if (targetIntents.size > 0) {

                    // createChooser takes one primary intent, so the last candidate is removed and
                    // used for it, and the rest become initial intents. Example: packages A, B and
                    // C give C as the target and A and B as extras.
                    var chooserIntent = Intent.createChooser(targetIntents.removeAt(targetIntents.size - 1), "")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toTypedArray<Parcelable>())

                    // The chooser is started only when something resolves it; otherwise the call
                    // does nothing.
                    if (chooserIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(chooserIntent)
                    }
                }
            }
        }
    }
}
