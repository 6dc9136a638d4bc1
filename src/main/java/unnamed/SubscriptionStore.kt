package unnamed

import android.content.Context

/**
 * Read access to the stored subscription for the status provider.
 */
class SubscriptionStore private constructor(private val context: Context) {

    fun getCurrent(): Subscription? = SubscriptionStorage.load(context)

    companion object {
        fun getInstance(context: Context) = SubscriptionStore(context.applicationContext ?: context)
    }
}
