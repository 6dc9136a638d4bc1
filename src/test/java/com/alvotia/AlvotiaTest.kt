package com.alvotia

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alvotia.internal.AesDecryptor
import com.alvotia.internal.Attributes
import com.alvotia.internal.CipherStringSupplier13
import com.alvotia.internal.EncryptedPrefs
import com.alvotia.internal.GeoPoint
import com.alvotia.internal.InitState
import com.alvotia.internal.KeyValuePair
import com.alvotia.internal.SdkContextHolder
import com.alvotia.internal.SdkStateHolder
import com.alvotia.internal.ValueTriple
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlvotiaTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val address = EventAddress(locale = Locale.ENGLISH, cityName = "Campinas", streetName = "Rua A", zipCode = "13000")

    @Before
    fun start() {
        SdkStateHolder.setState(InitState.NOT_INITIALIZED)
        Alvotia.setAccountId(null)
    }

    @Test
    fun initStartsTheSdkWithTheApplicationContext() {
        Alvotia.init(app)
        assertEquals(InitState.INITIALIZED, SdkStateHolder.getState())
        assertSame(app, SdkContextHolder.appContext)
    }

    @Test
    fun eventsBeforeInitAreRefused() {
        assertThrows(IllegalStateException::class.java) { Alvotia.sendCustomEvent(tag = "t") }
    }

    @Test
    fun setAccountIdFillsEventsWithoutOne() {
        Alvotia.init(app)
        Alvotia.setAccountId("acc-1")
        Alvotia.sendCustomEvent(externalId = "ext", address = address)
        assertEquals(listOf("custom", "acc-1"), Alvotia.pendingEvent.get()!!.take(2))
        Alvotia.sendOnboardingEvent(accountId = "acc-2")
        assertEquals("acc-2", Alvotia.pendingEvent.get()!![1])
    }

    @Test
    fun loginEventMapsItsLocation() {
        Alvotia.init(app)
        Alvotia.sendLoginEvent("acc", location = EventLocation(-22.9, -47.0, 5L), status = "success")
        val point = Alvotia.pendingEvent.get()!!.filterIsInstance<GeoPoint>().single()
        assertEquals(-22.9, point.latitude, 0.0)
        assertEquals(5L, point.timestamp)
    }

    @Test
    fun onboardingEventMapsItsAddress() {
        Alvotia.init(app)
        Alvotia.sendOnboardingEvent(address = address)
        val attributes = Alvotia.pendingEvent.get()!!.filterIsInstance<Attributes>().single()
        assertEquals("Rua A", attributes.name)
        assertEquals("Campinas", attributes.country)
        assertEquals(Locale.ENGLISH, attributes.locale)
    }

    @Test
    fun paymentEventMapsAddressesAndCards() {
        Alvotia.init(app)
        val card = CardInfo("123456", "7890")
        Alvotia.sendPaymentEvent(
            "acc", addresses = listOf(PaymentAddress.billingAddress(address)),
            paymentMethods = listOf(PaymentMethod("credit_card", card)),
        )
        val parts = Alvotia.pendingEvent.get()!!
        val billing = (parts.first { it is List<*> && it.firstOrNull() is KeyValuePair } as List<*>).single() as KeyValuePair
        assertEquals("billing", billing.key)
        val method = (parts.last() as List<*>).single() as ValueTriple
        assertEquals("7890", method.first.second)
        assertNull(method.second)
    }

    @Test
    fun generateRequestDataGivesNullUntilTheSdkHasSome() {
        var got: AlvotiaRequestData? = AlvotiaRequestData("x", "y")
        Alvotia.generateRequestData { got = it }
        assertNull(got)
        Alvotia.init(app)
        Alvotia.requestData.set(AlvotiaRequestData("install-1", "token-1"))
        Alvotia.generateRequestData { got = it }
        assertEquals("install-1", got!!.installationId)
    }

    @Test
    fun hiddenStringsFailLoudly() {
        assertThrows(AesDecryptor.HiddenStringException::class.java) { CipherStringSupplier13.INSTANCE.invoke() }
    }

    @Test
    fun trialEventsStopAtTheHiddenPreferencesName() {
        Alvotia.init(app)
        Alvotia.pendingEvent.set(null)
        AlvotiaTrial.sendEvents()
        Thread.sleep(500)
        // The sent-events flag lives in the encrypted preferences, whose file name is hidden: the
        // posted block fails there and no event is built.
        assertNull(Alvotia.pendingEvent.get())
        val error = assertThrows(Throwable::class.java) { EncryptedPrefs.readDecrypted("sent-events") }
        assertTrue(generateSequence(error) { it.cause }.any { "HiddenStringException" in it.toString() })
    }
}
