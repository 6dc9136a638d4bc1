/*
 * Shows a full-screen subscription offer and sends the chosen plan to BillingActivity. In
 * onCreate, three loaders read the Pro yearly, Pro monthly and Academy subscriptions from
 * SubscriptionManager2 and fill the lateinit price and offer strings. setupCompose then passes
 * those strings to ShowSubscriptionPlans, whose button callbacks log an analytics event and call
 * launchBilling. The companion's visible flag is set in onStart and cleared in onStop, and
 * startActivity checks it so a second copy is not opened over a visible one.
 */
package com.fennenex.cifraclubpatrocine.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.core.view.WindowCompat
import com.fennenex.cifraclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineSubscription
import dagger.hilt.android.AndroidEntryPoint
import java.util.Currency
import unnamed.FirebaseValueHolder
import unnamed.PurchaseOrigin
import unnamed.ShowSubscriptionPlans
import unnamed.StringIds
import unnamed.SubscriptionManager
import unnamed.SubscriptionManager2

@AndroidEntryPoint
class BannerPatrocineInterstitial : Hilt_BannerPatrocineInterstitial() {
    /**
     * Supplies the promotional-information call used in logPromotionView and the signature check
     * that launchBilling needs before billing can start.
     */
    private val viewModel: BannerPatrocineInterstitialViewModel by viewModels()
    /**
     * Read from the intent extra at the end of onCreate and forwarded to BillingActivity; it stays
     * null when the extra is absent.
     */
    private var purchaseOrigin : String? = null
    /**
     * Self reference set first in onCreate; the analytics calls in onDestroy and in the Compose
     * callbacks unwrap it with !!.
     */
    private var activity : BannerPatrocineInterstitial? = null
    /**
     * Matches every non-digit character, so parsePrice keeps only the digits, e.g. "$ 119.90"
     * becomes "11990".
     */
    private val digitsRegex = Regex("[^0123456789]")
    /**
     * Reset to the current time in onCreate; onDestroy subtracts it to measure how long the screen
     * stayed open.
     */
    private var startTime: Long? = 0L
    /**
     * freeTrial and days keep these defaults unless loadYearlyProPrices finds a yearly Pro
     * subscription.
     */
    private var freeTrial = true
    private var days = 0

    /**
     * Each lateinit string is assigned only by its loader; setupCompose reads all of them, and
     * reading one that was never assigned makes Kotlin throw UninitializedPropertyAccessException.
     */
    private lateinit var yearlyProPrice: String
    private lateinit var monthlyProPrice: String
    private lateinit var yearlyProPricePerMonth: String
    private lateinit var monthlyProPricePerYear: String
    private lateinit var yearlyAcademyPrice: String
    private lateinit var yearlyAcademyPricePerMonth: String
    /**
     * Empty when the subscription has neither a free trial nor a promotional value.
     */
    private lateinit var promotionalOfferPro: String
    private lateinit var promotionalOfferAcademy: String

    override fun onCreate(savedInstanceState: Bundle?) {
        activity = this
        // Runs before super.onCreate and works directly on the activity window and its decor view.
        hideSystemBars()

        super.onCreate(savedInstanceState)

        // The loaders must run before setupCompose, because the composable reads the lateinit
        // fields they assign.
        loadYearlyProPrices()
        loadMonthlyProPrices()
        loadAcademyPrices()
        logPromotionView()

        setupCompose()

        startTime = System.currentTimeMillis()
        // Read after setContent; the callbacks that use it run only on a later click, so it is
        // already set by then.
        purchaseOrigin = intent.getStringExtra("patrocine_purchase_origin")
    }

    override fun onDestroy() {
        val currentTime = System.currentTimeMillis()
        // 20000 ms is 20 seconds. startTime is non-null here because it starts at 0 and is reset
        // in onCreate.
        if (currentTime - startTime!! >= 20000) {
            FirebaseAnalytics.getInstance(activity!!).logEvent("spent_time_interstitial_pro", null)
        }

        super.onDestroy()
    }

    /**
     * The view event is always logged. Each offer id is added to the bundle only when it is
     * non-null, so the bundle can be empty. The view model is notified only for logged-in users.
     */
    private fun logPromotionView() {
        val subscriptionManager = SubscriptionManager2
        val isLoggedIn = subscriptionManager.loginCcidInterface.isLoggedIn()

        if (isLoggedIn) {
            viewModel.sendPromotionalInformation()
        }

        val proPromotion = subscriptionManager.activeYearlySubscription?.offerId
        val academyPromotion = subscriptionManager.academySubscription?.offerId

        val bundle = Bundle()

        if (proPromotion != null) {
            bundle.putString("pro_promotion", proPromotion)
        }

        if (academyPromotion != null) {
            bundle.putString("academy_promotion", academyPromotion)
        }

        FirebaseAnalytics.getInstance(this).logEvent("patrocine_interstitial_view", bundle)
    }

    private fun setupCompose() {
        setContent {
            MaterialTheme {
                // Each subscribe callback logs its click event, then launches billing only if the
                // matching subscription is non-null. Otherwise the click does nothing further.
                ShowSubscriptionPlans(
                    // Pricing
                    yearlyProPrice = yearlyProPrice,
                    monthlyProPrice = monthlyProPrice,
                    yearlyProPricePerMonth = yearlyProPricePerMonth,
                    monthlyProPricePerYear = monthlyProPricePerYear,
                    yearlyAcademyPrice = yearlyAcademyPrice,
                    yearlyAcademyPricePerMonth = yearlyAcademyPricePerMonth,
                    freeTrial = freeTrial,
                    freeTrialDays = days,
                    promotionalOfferPro = promotionalOfferPro,
                    promotionalOfferAcademy = promotionalOfferAcademy,
                    legalNoticeUrl = "https://m.app.example/aviso-legal.html",
                    onStartYearlyProSubscription = {
                        FirebaseAnalytics.getInstance(activity!!).logEvent("subscribe_pro_clicked", null)
                        val manager = SubscriptionManager2
                        val yearlySubscription = manager.activeYearlySubscription
                        if (yearlySubscription != null) launchBilling(yearlySubscription)
                    },
                    onStartYearlyAcademySubscription = {
                        FirebaseAnalytics.getInstance(activity!!).logEvent("subscribe_academy_clicked", null)
                        val manager = SubscriptionManager2
                        val yearlySubscription = manager.academySubscription
                        if (yearlySubscription != null) launchBilling(yearlySubscription)
                    },
                    onStartMonthlyProSubscription = {
                        FirebaseAnalytics.getInstance(activity!!).logEvent("subscribe_pro_clicked", null)
                        val manager = SubscriptionManager2
                        val subscription = manager.activeMonthlySubscription
                        if (subscription != null) launchBilling(subscription)
                    },
                    onOpenLegalNoticeClicked = {
                        val manager = SubscriptionManager2
                        manager.openLegalNotice(this@BannerPatrocineInterstitial)
                    },
                    onCloseClicked = {
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Returns early when there is no yearly Pro subscription. In that case the yearly Pro strings
     * stay unassigned, and freeTrial and days keep their defaults.
     */
    private fun loadYearlyProPrices() {
        val manager = SubscriptionManager2
        val yearlySubscription = manager.activeYearlySubscription ?: return

        val hasPromotionalOffer = yearlySubscription.promotionalValue != null
        // Picks the offer text from two flags. With a trial and a promotional value, the text gets
        // the days, the promotional value and the regular value. With a trial alone, it gets the
        // days and the regular value. With a promotional value alone, it gets only the regular
        // value.
        promotionalOfferPro = if (!yearlySubscription.haveFreeTrialValue && hasPromotionalOffer) {
            resources.getString(R.string.promotionalOffer, yearlySubscription.value)
        } else if (yearlySubscription.haveFreeTrialValue && hasPromotionalOffer) {
            resources.getString(R.string.freeTrialWithPromotionalOffer, yearlySubscription.days, yearlySubscription.promotionalValue, yearlySubscription.value)
        } else if (yearlySubscription.haveFreeTrialValue && !hasPromotionalOffer) {
            resources.getString(R.string.freeTrialOffer, yearlySubscription.days, yearlySubscription.value)
        } else {
            ""
        }

        val currency = yearlySubscription.currency ?: DEFAULT_CURRENCY
        // The shown price is the promotional value when there is one, otherwise the regular value.
        yearlyProPrice = yearlySubscription.promotionalValue ?: yearlySubscription.value
        // Prefers the numeric priceValue and parses the shown string only as a fallback. Example:
        // "119,90" in a currency with 2 fraction digits gives 11990 / 100 = 119.9, and formatPrice
        // divides that by 12 to get about 9.99.
        val pricePerYear = yearlySubscription.priceValue ?: parsePrice(yearlyProPrice, currency.defaultFractionDigits)
        yearlyProPricePerMonth = formatPrice(pricePerYear, yearlyProPrice, true, currency)
        // Only the yearly Pro subscription sets the trial flag and day count; the Academy plan
        // never changes them.
        freeTrial = yearlySubscription.haveFreeTrialValue
        days = yearlySubscription.days
    }

    private fun loadMonthlyProPrices(){
        val manager = SubscriptionManager2
        val monthlySubscription = manager.activeMonthlySubscription ?: return

        val currency = monthlySubscription.currency ?: DEFAULT_CURRENCY
        monthlyProPrice = monthlySubscription.promotionalValue ?: monthlySubscription.value
        // Despite its name, pricePerYear holds the monthly amount here. formatPrice is called with
        // divideYear false, so it multiplies by 12; 14.90 gives 178.80.
        val pricePerYear = monthlySubscription.priceValue ?: parsePrice(monthlyProPrice, currency.defaultFractionDigits)
        monthlyProPricePerYear = formatPrice(pricePerYear, monthlyProPrice, false, currency)
    }

    private fun loadAcademyPrices() {
        val manager = SubscriptionManager2
        // Builds the offer text the same way as loadYearlyProPrices, but leaves freeTrial and days
        // unchanged.
        val yearlySubscription = manager.academySubscription ?: return

        val hasPromotionalOffer = yearlySubscription.promotionalValue != null
        promotionalOfferAcademy = if (!yearlySubscription.haveFreeTrialValue && hasPromotionalOffer) {
            resources.getString(R.string.promotionalOffer, yearlySubscription.value)
        } else if (yearlySubscription.haveFreeTrialValue && hasPromotionalOffer) {
            resources.getString(R.string.freeTrialWithPromotionalOffer, yearlySubscription.days, yearlySubscription.promotionalValue, yearlySubscription.value)
        } else if (yearlySubscription.haveFreeTrialValue && !hasPromotionalOffer) {
            resources.getString(R.string.freeTrialOffer, yearlySubscription.days, yearlySubscription.value)
        } else {
            ""
        }

        val currency = yearlySubscription.currency ?: DEFAULT_CURRENCY
        yearlyAcademyPrice = yearlySubscription.promotionalValue ?: yearlySubscription.value
        val pricePerYear = yearlySubscription.priceValue ?: parsePrice(yearlyAcademyPrice, currency.defaultFractionDigits)
        yearlyAcademyPricePerMonth = formatPrice(pricePerYear, yearlyAcademyPrice, true, currency)
    }

    /**
     * original only decides where the symbol goes. If original contains currency.symbol, the
     * result is symbol, space, number. Otherwise it is number, space, symbol. String.format uses
     * the default locale, so the decimal separator can be a comma.
     */
    private fun formatPrice(startYearlyPrice: Float, original: String, divideYear: Boolean, currency: Currency) : String {
        val value = if (divideYear) {
            startYearlyPrice / 12.0
        } else {
            startYearlyPrice * 12.0
        }

        val formattedPrice = StringBuilder()

        if (original.contains(currency.symbol)) {
            formattedPrice.insert(0, currency.symbol).append(" ")
            val priceString = String.format("%." + currency.defaultFractionDigits + "f", value.toDouble()) // 999.99
            formattedPrice.append(priceString)
        } else {
            val priceString = String.format("%." + currency.defaultFractionDigits + "f", value.toDouble()) // 999.99
            formattedPrice.insert(0, priceString).append(" ")
            formattedPrice.append(currency.symbol)
        }

        return formattedPrice.toString()
    }

    /**
     * The shown string is read with its separators removed. A string with no digits leaves an
     * empty result, and toFloat throws NumberFormatException on it.
     */
    private fun parsePrice(price: String, fractionDigits: Int): Float {
        val result = digitsRegex.replace(price, "")
        return result.toFloat() / getDivisor(fractionDigits)
    }

    /**
     * Any currency with one or more fraction digits gets a divisor of 100, and a currency with
     * none gets 1.
     */
    private fun getDivisor(fractionDigits: Int) : Int {
        return if (fractionDigits > 0) {
            100
        } else {
            1
        }
    }

    override fun onResume() {
        super.onResume()

        // finish() does not return from onResume, so the accessibility announcement below still
        // runs for an already registered user.
        if (SubscriptionManager.getInstance().isRegistered()) {
            finish()
        }

        // When accessibility services are on, announces the interstitial text once each time the
        // activity resumes.
        val accessibilityManager = applicationContext.getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(getResources().getString(R.string.interstitialAnnouncement))
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    private fun launchBilling(subscription: PatrocineSubscription) {
        // Billing starts only if the view model's signature check passes. Otherwise a long toast
        // shows the invalid-signature message.
        if (viewModel.isAppSignatureValid()) {
            val intent = Intent(activity, BillingActivity::class.java)
            intent.putExtra("patrocine_subscription", subscription)
            intent.putExtra("patrocine_purchase_origin", purchaseOrigin)
            // Sets this activity's own result to the same intent before starting BillingActivity.
            setResult(8777, intent)
            billingLauncher.launch(intent)
        } else {
            Toast.makeText(this, StringIds.invalidSignatureMessage, Toast.LENGTH_LONG).show()
        }
    }

    // The billing result is not handled here
    private val billingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


    companion object {
        /**
         * Held in the companion, so the flag is shared by every instance in the process.
         */
        private var visible = false
        /**
         * Used by each loader when a subscription carries no currency.
         */
        private val DEFAULT_CURRENCY = Currency.getInstance("BRL")

        fun isVisible(): Boolean {
            return visible
        }

        fun startActivity(context: Context, origin: FirebaseValueHolder?) {
            // Returns without doing anything while any instance is between onStart and onStop.
            if (isVisible()) {
                return
            }

            // Falls back to the NOT_LISTED origin value when no origin holder is given.
            val mPurchaseOrigin = origin?.firebaseValue ?: PurchaseOrigin.NOT_LISTED.firebaseValue
            val intent = Intent(context, BannerPatrocineInterstitial::class.java)

            //Seta qual foi a tela de origem para a tela do banner
            intent.putExtra("patrocine_purchase_origin", mPurchaseOrigin)

            context.startActivity(intent)
        }

        /**
         * A labelRes of 0 means the label has no resource id, so the raw nonLocalizedLabel is used
         * instead.
         */
        fun getAppName(context: Context): String =
            context.applicationInfo.labelRes.let { if (it == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(it) }
    }

    override fun onStart() {
        super.onStart()
        visible = true
    }

    override fun onStop() {
        visible = false
        super.onStop()
    }

    /**
     * On API 30 and above, draws edge to edge and hides only the navigation bar through the insets
     * controller. On older versions, it sets the deprecated immersive flags and makes the status
     * bar transparent.
     */
    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController = window.decorView.windowInsetsController!!
            windowInsetsController.hide(WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION") val decorView: View? = window?.decorView

            @Suppress("DEPRECATION")
            decorView?.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )

            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
