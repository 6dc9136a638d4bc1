package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

/** Keeps the stored push token in step with the messaging service's. */
object PushHelper {
    @JvmStatic
    fun updateToken(context: Context, force: Boolean) {
        if (!force && PushIdentity.getRegId(context).isNotEmpty()) return
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            PushIdentity.saveRegId(context.applicationContext, token)
        }
    }
}
