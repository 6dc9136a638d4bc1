package com.nornera.android.engagement

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.PersistableBundle
import android.location.Address
import androidx.test.core.app.ApplicationProvider
import com.nornera.android.core.private_.TaskExecutor
import com.nornera.android.engagement.request.FirebasePushProvider
import com.nornera.android.engagement.user.EngageUser
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.nornera.android.location.LocationServicesTest.Companion.jobParameters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InLocoEngagementTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun awaitTasks() = TaskExecutor.getDefault().submit {}.get()

    @Test
    fun initThenUserProviderAndAddressArePersisted() {
        InLocoEngagement.init(app, InLocoEngagementOptions.getInstance(app))
        InLocoEngagement.setUser(app, EngageUser("user-1"))
        InLocoEngagement.setPushProvider(app, FirebasePushProvider.Builder().setFirebaseToken("tok").build())
        InLocoEngagement.setUserAddress(app, Address(Locale("pt", "BR")).apply { locality = "Recife" })
        assertEquals("user-1", InLocoEngagement.getUserId(app))
        assertEquals("tok", InLocoEngagement.getPushProvider(app)!!.token)
        assertEquals("Recife", InLocoEngagement.getUserAddress(app)!!.locality)
        InLocoEngagement.clearUser(app)
        assertNull(InLocoEngagement.getUser(app))
    }

    @Test
    fun decodedMessageIsPresentedAsNotification() {
        val payload = """{"id":"m1","title":"Nova cifra","message":"Mar Aberto","actions":["https://app.example/mar-aberto"]}"""
        val message = InLocoEngagement.decodeReceivedMessage(app, mapOf("payload" to payload))!!
        assertEquals("https://app.example/mar-aberto", message.mainAction)
        InLocoEngagement.presentNotification(app, message, android.R.drawable.ic_dialog_info, "tag")
        awaitTasks()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nova cifra", posted.extras.getString("android.title"))
        assertNull(InLocoEngagement.decodeReceivedMessage(app, "not json"))
    }

    @Test
    fun privacyConsentIsStored() {
        val options = InLocoEngagementOptions.newInstance(app)
        options.setRequiresUserPrivacyConsent(true)
        assertTrue(InLocoEngagement.isWaitingUserPrivacyConsent(app))
        InLocoEngagement.givePrivacyConsent(app, true)
        assertTrue(InLocoEngagement.hasGivenPrivacyConsent(app))
        assertFalse(InLocoEngagement.isWaitingUserPrivacyConsent(app))
    }

    private val pushPayload = """{"id":"m2","title":"Nova lista","message":"Rock","actions":["https://app.example/rock"]}"""

    private fun postedTitles() = shadowOf(app.getSystemService(NotificationManager::class.java))
        .allNotifications.map { it.extras.getString("android.title") }

    @Test
    fun pushBroadcastReachesTheReceiverAndIsShown() {
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("payload", pushPayload))
        shadowOf(Looper.getMainLooper()).idle()
        awaitTasks()
        assertEquals(listOf("Nova lista"), postedTitles())
    }

    @Test
    fun pushJobIsDecodedAndShown() {
        val extras = PersistableBundle().apply { putString("payload", pushPayload) }
        val service = Robolectric.buildService(EngagementReceiverJobService::class.java).create().get()
        assertFalse(service.onStartJob(jobParameters(extras)))
        awaitTasks()
        assertEquals(listOf("Nova lista"), postedTitles())
    }
}
