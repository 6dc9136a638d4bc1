package unnamed

import android.app.PendingIntent

/** A shown notification: its analytics tag and the intents to forward when it is tapped, expires or is dismissed. */
interface NotificationData {
    fun tag(): String?

    fun consumedIntent(): PendingIntent?

    fun expiredIntent(): PendingIntent?

    fun dismissedIntent(): PendingIntent?
}
