/*
 * Runs a Google Play purchase screen. onCreate reads the chosen subscription or product from the
 * intent, builds a product-details query and connects a billing client. When setup finishes,
 * queryDetailsForPurchase requests the details, and launchSubscriptionFlow picks the matching
 * product and offer and starts the billing flow. The client's listener passes results to
 * onPurchasesUpdated, and handlePurchase logs, stores and acknowledges the purchase before showing
 * the post-purchase screen. Each failure branch along this chain calls finish(), and billingClient
 * stays open until onDestroy ends its connection.
 */
package com.fennenex.cifraclubpatrocine.Activities

import android.os.Bundle
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineProduct
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineSubscription
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineType
import unnamed.AcknowledgeParams
import unnamed.Analytics
import unnamed.BillingClientWrapper
import unnamed.BillingErrorEvent
import unnamed.BillingProductTypes
import unnamed.BillingSetupListener
import unnamed.DismissCallback
import unnamed.ErrorMessages
import unnamed.Logger2
import unnamed.PurchaseAcknowledger
import unnamed.PurchaseFlowBuilder
import unnamed.PurchaseOrigin
import unnamed.SubscriptionManager
import unnamed.SubscriptionManager2
import unnamed.Subscription
import unnamed.ToastHelper

class BillingActivity: BaseActivity() {
    companion object {
        private val TAG = BillingActivity::class.java.simpleName
    }

    /**
     * When this is non-null it selects the subscription path, and its id and offerId pick the
     * product and offer from the queried details.
     */
    private var subscription: PatrocineSubscription? = null
    /**
     * This is read only when subscription is null, for the in-app purchase analytics in
     * handlePurchase.
     */
    private var product: PatrocineProduct? = null
    /**
     * This is non-null after readIntentExtras because getBooleanExtra defaults to false, and
     * onComplete relies on that with !!.
     */
    private var cameFromPopup: Boolean? = null
    /**
     * It is kept as a field so the query can be built after the asynchronous billing setup
     * completes.
     */
    private var productQueryBuilder: QueryProductDetailsParams.Builder? = null
    private var billingClient: BillingClientWrapper? = null

    /**
     * It is assigned in readIntentExtras and falls back to the NOT_LISTED value when the extra is
     * absent.
     */
    private lateinit var purchaseOrigin: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first, because the product list below depends on subscription.
        readIntentExtras()

        productQueryBuilder = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        // Product ids are added only for a subscription, so with subscription null the query list
        // stays empty.
        subscription?.let {
            productList.addAll(arrayOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(SubscriptionManager2.instance.yearlyId).setProductType("subs").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(SubscriptionManager2.instance.monthlyId).setProductType("subs").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(SubscriptionManager2.instance.academyYearlyId).setProductType("subs").build()
            ))
        }

        productQueryBuilder!!.setProductList(productList)
        // The query starts only from onSetupFinished, so details are requested only after setup
        // reports back, and a disconnect is ignored.
        val billingSetupListener = object : BillingSetupListener {
            override fun onSetupFinished(billingResult: BillingResult) {
                queryDetailsForPurchase(billingResult)
            }

            override fun onServiceDisconnected() {
            }
        }

        billingClient = BillingClientWrapper.builder(this)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                onPurchasesUpdated(billingResult, purchases)
            }
            .build()

        billingClient!!.startConnection(billingSetupListener)
        setContentView(R.layout.billing)
    }

    override fun onDestroy() {
        // billingClient is assigned in onCreate, which is what the !! relies on here.
        this.billingClient!!.endConnection()
        super.onDestroy()
    }

    private fun readIntentExtras() {
        subscription = intent.getParcelableExtra("patrocine_subscription")
        product = intent.getParcelableExtra("patrocine_product")
        cameFromPopup = intent.getBooleanExtra("came_from_popup_key", false)
        purchaseOrigin = intent.getStringExtra("patrocine_purchase_origin") ?:
            PurchaseOrigin.NOT_LISTED.firebaseValue
    }

    private fun queryDetailsForPurchase(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        // A non-OK setup code shows a toast through checkBillingResponse and closes the screen.
        if (checkBillingResponse(responseCode) && productQueryBuilder != null) {
            this.billingClient!!.queryProductDetails(this.productQueryBuilder!!.build()
            ) { billingResult2, productDetailsList ->
                launchSubscriptionFlow(billingResult2, productDetailsList)
            }
        } else {
            finish()
        }
    }

    private fun launchSubscriptionFlow(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        val responseCode = billingResult.responseCode
        if (checkBillingResponse(responseCode) && productDetailsList.isNotEmpty()) {
            // Product ids are compared with subscription's id, and when no product matches,
            // including when subscription is null, the screen finishes.
            val subscriptionProductDetails = productDetailsList.find {
                it.productId == subscription?.id
            }

            if (subscriptionProductDetails == null) {
                finish()
            } else {
                val offerDetails = subscriptionProductDetails.subscriptionOfferDetails?.find {
                    it.offerId == subscription?.offerId
                }

                // If no offer has subscription's offerId, or the product has no subscription
                // offers, an empty offer token is passed.
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(subscriptionProductDetails)
                    .setOfferToken(offerDetails?.offerToken ?: "")
                    .build()

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productParams))
                    .build()

                // The result arrives later through the listener set in onCreate, not from this
                // call.
                billingClient!!.launchBillingFlow(this, billingFlowParams)
            }
        } else {
            finish()
        }
    }

    /**
     * Purchases flow
     */

    private fun checkBillingResponse(responseCode: Int): Boolean {
        // Every non-OK code shows the same general error toast. Only codes outside the three named
        // service codes are also logged. For example, code 7 shows a toast, logs
        // BillingErrorEvent(7) and returns false.
        when (responseCode) {
            -1 -> { // SERVICE_DISCONNECTED
                ToastHelper.showToast(ErrorMessages.getMessageForErrorCode(
                    ErrorMessages.Category.GENERAL,
                    SubscriptionManager2.instance.appContext), this)
            }
            2 -> { // SERVICE_UNAVAILABLE
                ToastHelper.showToast(ErrorMessages.getMessageForErrorCode(
                    ErrorMessages.Category.GENERAL,
                    SubscriptionManager2.instance.appContext), this)
            }
            -3 -> { // SERVICE_TIMEOUT
                ToastHelper.showToast(ErrorMessages.getMessageForErrorCode(
                    ErrorMessages.Category.GENERAL,
                    SubscriptionManager2.instance.appContext), this)
            }
            0 -> { // OK
                // nothing to report
            }
            else -> {
                ToastHelper.showToast(ErrorMessages.getMessageForErrorCode(
                    ErrorMessages.Category.GENERAL,
                    SubscriptionManager2.instance.appContext
                ), this)
                Logger2.instance.log(BillingErrorEvent(responseCode))
            }
        }
        return responseCode == 0
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A non-OK code or a null list dismisses all offer screens and closes the activity, and
        // only the first purchase in the list is handled.
        if (billingResult.responseCode == 0 /* OK */ && purchases != null) {
            val purchase = purchases[0]
            handlePurchase(purchase)
        }
        else {
            SubscriptionManager2.instance.offerCache.dismissAll()
            finish()
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // A purchase in any other state closes the screen without saving anything.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val subscriptionType: String
            // subscription decides the product type passed to Subscription.load, and when it is
            // null, product must be non-null for the !!.
            if (subscription != null) {
                Analytics.logSubscriptionPurchase(subscription!!, purchaseOrigin)
                subscriptionType = BillingProductTypes.subsProductType
            } else {
                Analytics.logProductPurchase(product!!)
                subscriptionType = BillingProductTypes.inAppProductType
            }

            PurchaseFlowBuilder()
                .onPurchase {
                    val subscription = Subscription()
                    subscription.load(
                        this@BillingActivity,
                        purchase.originalJson,
                        subscriptionType,
                        packageName
                    )

                    // The purchase is saved before acknowledgement, so it stays stored whatever
                    // the acknowledgement result is.
                    SubscriptionManager.instance.saveSubscription(subscription)

                    val acknowledgePurchaseParams = AcknowledgeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // An already acknowledged purchase is recorded directly. Otherwise the token
                    // is recorded only after the billing client reports OK in acknowledgePurchase.
                    if (purchase.isAcknowledged) {
                        PurchaseAcknowledger.instance.acknowledge(purchase.purchaseToken)
                    } else {
                        billingClient!!.acknowledge(acknowledgePurchaseParams) { billingResult ->
                            acknowledgePurchase(purchase, billingResult)
                        }
                    }
                }
                .onComplete {
                    val manager = SubscriptionManager2.instance
                    // Logged-in users go straight to the patrocine start. Others see the
                    // thanks-and-login dialog, and the activity closes only if its dismiss
                    // callback passes true.
                    if (manager.loginCcidInterface.isLoggedIn()) {
                        manager.offerCache.startPatrocine(this, PatrocineType.GOOGLE_PLAY)
                    } else {
                        manager.offerCache.showThanksLogin(supportFragmentManager, object : DismissCallback {
                            override fun onDismiss(shouldFinish: Boolean) {
                                if (shouldFinish) {
                                    SubscriptionManager2.instance.offerCache.dismissAll()
                                    finish()
                                }
                            }
                        })
                    }

                    if (cameFromPopup!!) {
                        Analytics.logEvent("popup_subscription_renew", Bundle.EMPTY)
                    }
                }
                .start()
        } else {
            finish()
        }

        // This runs after either branch, including right after finish() for a non-purchased state.
        SubscriptionManager2.instance.offerCache.refresh()
    }

    private fun acknowledgePurchase(purchase: Purchase, billingResult: BillingResult) {
        // When acknowledgement fails, the token is not recorded in PurchaseAcknowledger.
        if (billingResult.responseCode == 0 /* OK */) {
            PurchaseAcknowledger.instance.acknowledge(purchase.purchaseToken)
        }
    }
}
