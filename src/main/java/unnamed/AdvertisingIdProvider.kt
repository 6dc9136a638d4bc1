/*
 * Supplies a stable user id for this install. getUserId first returns the value held in memory,
 * then the one saved under "user_uuid" in the default shared preferences, and then the lowercased
 * advertising id, which it saves for later runs. It is synchronized, so concurrent first calls do
 * the lookup once. It also blocks, so fetchUserIdAsync runs it on a new thread and posts the
 * result to the main looper.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale

object AdvertisingIdProvider {
    /**
     * Null means not loaded yet. A null advertising id is never cached, so the next call tries the
     * lookup again.
     */
    private var cachedUserId: String? = null

    @WorkerThread
    private fun fetchAdvertisingId(context: Context): String? {
        var adId: String? = null
        try {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            idInfo.id?.let {
                adId = it.lowercase(Locale.ROOT)
            }
        } catch (e: Exception) {
            // Any failure, including an unavailable services client, leaves adId null rather than
            // propagating.
            e.printStackTrace()
        }
        return adId
    }


    @SuppressLint("ApplySharedPref")
    @WorkerThread
    @Synchronized
    fun getUserId(context: Context): String? {
        if (cachedUserId == null) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(
                context
            )
            cachedUserId = prefs.getString(
                "user_uuid",
                null
            )
            if (cachedUserId == null) {
                cachedUserId = fetchAdvertisingId(context)
                // Only non-empty ids are persisted. commit writes synchronously, which is
                // acceptable because this runs off the main thread.
                if (!TextUtils.isEmpty(cachedUserId)) {
                    prefs.edit().putString(
                        "user_uuid",
                        cachedUserId
                    ).commit()
                }
            }
        }
        return cachedUserId
    }

    fun fetchUserIdAsync(
        context: Context, callback: (String?) -> Unit
    ) {
        Thread {
            val userId = getUserId(context)
            val mainHandler = Handler(Looper.getMainLooper())
            // The callback runs on the main thread, so it may touch UI directly.
            mainHandler.post {
                callback(userId)
            }
        }.start()
    }
}
