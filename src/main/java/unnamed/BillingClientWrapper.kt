package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

/** The purchase screen's connection to the store, on the billing library's client. */
class BillingClientWrapper private constructor(private val client: BillingClient) {

    class Builder(context: Context) {
        private val builder = BillingClient.newBuilder(context)

        fun enablePendingPurchases() = apply { builder.enablePendingPurchases() }

        fun setListener(listener: (BillingResult, List<Purchase>?) -> Unit) =
            apply { builder.setListener { result, purchases -> listener(result, purchases) } }

        fun build() = BillingClientWrapper(builder.build())
    }

    fun startConnection(listener: BillingSetupListener) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = listener.onSetupFinished(billingResult)
            override fun onBillingServiceDisconnected() = listener.onServiceDisconnected()
        })
    }

    fun queryProductDetails(params: QueryProductDetailsParams, listener: (BillingResult, MutableList<ProductDetails>) -> Unit) {
        client.queryProductDetailsAsync(params) { result, details -> listener(result, details) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = client.launchBillingFlow(activity, params)

    fun acknowledge(params: AcknowledgePurchaseParams, listener: (BillingResult) -> Unit) {
        client.acknowledgePurchase(params) { listener(it) }
    }

    fun endConnection() = client.endConnection()

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
