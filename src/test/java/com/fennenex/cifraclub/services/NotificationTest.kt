package com.fennenex.cifraclub.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.fennenex.cifraclub.activities.ListSharedActivity
import com.fennenex.cifraclub.activities.ProxyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a tap on, or the dismissal or expiry of, one of the app's notifications does. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The notification's tap intent, as the notification hands it on (GcmNotificationActionReceiverTest). */
    private fun tap(link: String?, vararg extras: Pair<String, Any>): Intent {
        val consumed = Intent("com.fennenex.cifraclub.fcm_notification_consumed")
            .putExtra("extras_from_fcm_notification", true).putExtra("extra_tag", "push-7")
        link?.let { consumed.data = Uri.parse(it) }
        extras.forEach { (k, v) -> if (v is Boolean) consumed.putExtra(k, v) else consumed.putExtra(k, v as String) }
        Robolectric.buildActivity(ProxyActivity::class.java, consumed.setClassName(app, ProxyActivity::class.java.name)).setup()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tapOpensTheStoreTheExternalPageOrTheLinkedScreen() {
        assertEquals("market://details?id=com.fennenex.cifraclub", tap(null, "update_version" to true).dataString)
        val page = tap("https://www.songsite.example/lua-azul/", "extra_external_url" to "https://news.example/a")
        assertEquals(Intent.ACTION_VIEW to "https://news.example/a", page.action to page.dataString)
        val list = tap("https://www.chordsite.example/musico/3/repertorio/9/")
        assertEquals(ListSharedActivity::class.java.name to "9", list.component!!.className to list.getStringExtra("sharedListId"))
    }

    @Test
    fun expiryCancelsTheNotification() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(5, Notification.Builder(app, "default").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        app.sendBroadcast(Intent("com.fennenex.cifraclub.fcm_notification_expired").setPackage(app.packageName).putExtra("notificationId", 5))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(manager).size())
    }
}
