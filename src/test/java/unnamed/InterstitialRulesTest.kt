package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubads.core.interstitial.InterstitialObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicBoolean

/** Waits until the start's subscription check has told its answer: its last step runs on a background thread and would undo a later mark. */
fun SubscriptionManager.awaitValidation() {
    val validated = AtomicBoolean()
    val listener = object : ValidateListener { override fun onValidated(isValid: Boolean) = validated.set(true) }
    repeat(200) { if (!validated.get()) { addValidateListener(listener); ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
    removeValidateListener(listener)
}

@RunWith(RobolectricTestRunner::class)
class InterstitialRulesTest {
    private val graph = DaggerAppComponent.from(ApplicationProvider.getApplicationContext())

    @Test
    fun sectionIntervalsWaitTheConfiguredTimeAndSubscribersGetNone() {
        graph.remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.SECONDS_ARRAY_INTERSTITIAL_INTERVAL to "[30, 60]"))
        val repository = InterstitialDataRepositoryImpl(graph.interstitialPrefs())
        val rule = InterstitialModule.provideShouldShowInterstitialUseCase(graph.subscriptionManager(), graph.remoteConfig(), repository)
        val now = System.currentTimeMillis()
        assertTrue(rule.shouldShowInterstitial())
        repository.position = now - 31_000
        assertFalse(rule.shouldShowInterstitial())
        repository.position = now - 61_000
        assertTrue(rule.shouldShowInterstitial())
        graph.subscriptionManager().awaitValidation()
        graph.subscriptionManager().updateRegisteredState(true)
        repository.position = 0
        assertFalse(rule.shouldShowInterstitial())
    }

    @Test
    fun theFirstIntervalAppliesBeforeTheLaterOnes() {
        graph.remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.SECONDS_ARRAY_INTERSTITIAL_INTERVAL to "[30, 60]"))
        val repository = InterstitialDataRepositoryImpl(graph.interstitialPrefs())
        val rule = InterstitialModule.provideShouldShowInterstitialUseCase(graph.subscriptionManager(), graph.remoteConfig(), repository)
        repository.position = System.currentTimeMillis() - 31_000
        assertTrue(rule.shouldShowInterstitial())
        assertFalse(rule.shouldShowInterstitial())
    }

    @Test
    fun perSectionMaximumStopsTheSectionInterstitialsOnceReached() {
        graph.remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.MAX_INTERSTITIAL_PER_SECTION to 2L))
        graph.adMediator().initialize(ApplicationProvider.getApplicationContext())
        val manager = graph.interstitialManager()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        InterstitialObserver(controller.create().get(), controller.get().getString(R.string.admob_id_song_interstitial_max_strategy), interstitialManager = manager)
        controller.start()
        repeat(2) {
            controller.resume()
            ShadowLooper.idleMainLooper()
            assertEquals(InterstitialManager.ShowResult.SUCCESS, manager.show())
            ShadowDialog.getLatestDialog().dismiss()
            ShadowLooper.idleMainLooper()
            controller.pause()
        }
        controller.resume()
        ShadowLooper.idleMainLooper()
        assertEquals(InterstitialManager.ShowResult.NOT_ALLOWED, manager.show())
    }
}
