package unnamed

import android.content.Context
import java.util.UUID

/**
 * The push token (kept when the messaging service hands a new one to PushHelper) and this
 * install's id, stored in the app's preferences and cached in memory.
 */
object PushIdentity {
    private const val PREFS = "push_identity"
    private const val KEY_REG_ID = "reg_id"
    private const val KEY_INSTANCE_ID = "instance_id"

    private var regId: String? = null
    private var instanceId: String? = null

    fun getRegId(context: Context): String =
        regId ?: (prefs(context).getString(KEY_REG_ID, null) ?: "").also { regId = it }

    fun getInstanceId(context: Context): String = instanceId ?: run {
        val prefs = prefs(context)
        val id = prefs.getString(KEY_INSTANCE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_INSTANCE_ID, it).apply()
        }
        instanceId = id
        id
    }

    fun saveRegId(context: Context, token: String) {
        prefs(context).edit().putString(KEY_REG_ID, token).apply()
        regId = token
    }

    fun clearCache(context: Context) {
        regId = null
        instanceId = null
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
