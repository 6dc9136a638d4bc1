package unnamed

import com.android.billingclient.api.BillingResult

/** Told when the store connection is set up or lost. */
interface BillingSetupListener {
    fun onSetupFinished(billingResult: BillingResult)
    fun onServiceDisconnected()
}
