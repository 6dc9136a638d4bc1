package com.alvotia

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alvotia.internal.AesDecryptor
import com.alvotia.internal.CrashReporter
import com.alvotia.internal.InitState
import com.alvotia.internal.RequestHolder
import com.alvotia.internal.SdkContextHolder
import com.alvotia.internal.SdkStateHolder
import com.fennenex.cifraclub.TestCifraClubApp
import java.util.Locale
import java.util.Optional
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlvotiaTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val address = EventAddress(locale = Locale.ENGLISH, cityName = "Campinas", streetName = "Rua A", zipCode = "13000")

    @Test
    @Config(application = TestCifraClubApp::class)
    fun theAppStartsTheSdkWithItsContext() {
        val started = ApplicationProvider.getApplicationContext<TestCifraClubApp>()
        assertEquals(InitState.INITIALIZED, SdkStateHolder.getState())
        assertSame(started, SdkContextHolder.appContext)
    }

    @Test
    fun eventsBeforeInitAreRefused() {
        SdkStateHolder.setState(InitState.NOT_INITIALIZED)
        assertThrows(IllegalStateException::class.java) { Alvotia.sendCustomEvent(tag = "t") }
    }

    @Test
    fun eachAccountAndEventCallStopsAtTheHiddenTokenStoreName() {
        Alvotia.init(app)
        // Every call first reaches the SDK's account-token store, which names its entry with a
        // hidden string: each one fails there, loudly, before its event record is handed on.
        val calls = listOf<() -> Unit>(
            { Alvotia.setAccountId("acc") },
            { Alvotia.sendLoginEvent("acc", location = EventLocation(-22.9, -47.0, 5L), status = "success") },
            { Alvotia.sendOnboardingEvent(address = address) },
            { Alvotia.sendPaymentEvent("acc", paymentMethods = listOf(PaymentMethod("credit_card", CardInfo("123456", "7890")))) },
            { Alvotia.sendCustomEvent(tag = "t") },
        )
        for (call in calls) {
            val error = assertThrows(Throwable::class.java) { call() }
            assertTrue(generateSequence(error) { it.cause }.any { it is AesDecryptor.HiddenStringException })
        }
    }

    private fun requestData(): AlvotiaRequestData? {
        val got = ArrayBlockingQueue<Optional<AlvotiaRequestData>>(1)
        Alvotia.generateRequestData { got.add(Optional.ofNullable(it)) }
        // The answer is posted to the main looper from the SDK's own thread.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            got.poll(100, TimeUnit.MILLISECONDS)?.let { return it.orElse(null) }
        }
        throw AssertionError("no answer")
    }

    @Test
    fun generateRequestDataAnswersNullBeforeInitAndTheStoredDataAfter() {
        SdkStateHolder.setState(InitState.NOT_INITIALIZED)
        assertNull(requestData())
        Alvotia.init(app)
        // What the SDK keeps once its session request has answered.
        RequestHolder.requestData.set(AlvotiaRequestData("install-1", "token-1"))
        assertEquals("install-1", requestData()!!.installationId)
        RequestHolder.requestData.set(null)
    }

    @Test
    fun trialEventsStopAtTheHiddenPreferencesName() {
        Alvotia.init(app)
        val stops = LinkedBlockingQueue<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> stops.add(error) }
        AlvotiaTrial.sendEvents()
        // The sent-events flag lives in the encrypted preferences, whose file name is hidden: the
        // posted block fails there, before any event call. Its error goes to the SDK's crash
        // store, whose table name is hidden too, and that ends the SDK's thread.
        val stop = stops.poll(5, TimeUnit.SECONDS)
        Thread.setDefaultUncaughtExceptionHandler(previous)
        assertTrue("$stop", stop!!.stackTrace.any { it.className == CrashReporter::class.java.name && it.methodName == "onError" })
        assertTrue(generateSequence(stop) { it.cause }.any { it is AesDecryptor.HiddenStringException })
    }
}
