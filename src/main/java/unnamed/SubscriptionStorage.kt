package unnamed

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps the current subscription in the app's preferences, as JSON.
 */
object SubscriptionStorage {
    private const val PREFS = "patrocine_subscription"
    private const val KEY = "subscription"

    fun load(context: Context): Subscription? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
            ?.let { Gson().fromJson(it, Subscription::class.java) }

    fun save(context: Context, subscription: Subscription) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, Gson().toJson(subscription)).apply()
    }

    fun clear(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).apply()
    }
}
