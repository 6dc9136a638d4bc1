package com.fennenex.utillibrary.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationData

@RunWith(RobolectricTestRunner::class)
class GcmNotificationActionReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val tapped = PendingIntent.getActivity(
        context, 7, Intent(Intent.ACTION_VIEW).setClassName(context, "com.fennenex.cifraclub.activities.ProxyActivity"),
        PendingIntent.FLAG_IMMUTABLE
    )

    private val notification = object : NotificationData {
        override fun tag() = "tag-12"
        override fun consumedIntent() = tapped
        override fun expiredIntent(): PendingIntent? = null
        override fun dismissedIntent(): PendingIntent? = null
    }

    @Test
    fun tapForwardsTheNotificationIntentAndCancelsItsExpiry() {
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.set(AlarmManager.RTC, System.currentTimeMillis() + 60_000,
            GcmNotificationActionReceiver.getExpiredPendingIntent(context, notification))
        assertEquals(1, shadowOf(alarms).scheduledAlarms.size)

        // The notification's tap intent is the receiver's broadcast, delivered through the manifest.
        GcmNotificationActionReceiver.getConsumedPendingIntent(context, notification).send()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("com.fennenex.cifraclub.activities.ProxyActivity", started.component?.className)
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())
    }
}
