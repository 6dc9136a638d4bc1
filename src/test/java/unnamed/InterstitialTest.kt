package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.activities.LaunchViewModel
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<String>()

    private val strategy = object : InterstitialManager.Listener {
        override fun canLoad(activity: Activity) = true
        override fun onFallback(activity: Activity) { events += "fallback" }
        override fun isAllowed(state: InterstitialManager.State2) = true
    }

    private val tracker = object : AdListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(message: String) { events += "failed" }
        override fun onAdClicked() {}
        override fun onAdImpression() { events += "impression" }
        override fun onAdFailedToShow(message: String) { events += "shown $message" }
        override fun onAdClosed() { events += "closed" }
    }

    @Test
    fun sectionInterstitialLoadsOnResumeShowsOnceAndReloadsAfterClosing() {
        val mediator = AdMediator().apply { initialize(context) }
        val manager = InterstitialSessionFactory.createInterstitialSession(
            InterstitialSessionFactory.getInterstitial(mediator), strategy, tracker, mediator)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        InterstitialObserver(controller.create().get(), "unit-1", interstitialManager = manager)
        controller.start().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded"), events)

        assertEquals(InterstitialManager.ShowResult.SUCCESS, manager.show())
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "impression", "shown unit-1", "closed"), events)

        assertEquals(InterstitialManager.ShowResult.FALLBACK, manager.show())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("fallback", "shown unit-1", "loaded"), events.drop(4))
        controller.pause().stop().destroy()
        assertEquals(InterstitialManager.ShowResult.INTERNAL_FAILURE, manager.show())
    }

    private fun launchInterstitial(): () -> Boolean {
        val mediator = AdMediator().apply { initialize(context) }
        val manager = InterstitialSessionFactory.createInterstitialSession(mediator.getInterstitial(), strategy, tracker, mediator)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished = false
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main) { manager.showWithTimeout(activity, 5000, "launch-unit") { finished = true } }
        ShadowLooper.idleMainLooper()
        return { finished }
    }

    @Test
    fun launchInterstitialShowsOnceLoadedAndTheAppGoesOnWhenItCloses() {
        val finished = launchInterstitial()
        assertFalse(finished())
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertTrue(finished())
        assertEquals(listOf("loaded", "impression", "shown launch-unit", "closed"), events)
    }

    @Test
    fun launchInterstitialThatFailsToLoadLetsTheAppGoOnAtOnce() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val finished = launchInterstitial()
        assertTrue(finished())
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun launchInterstitialWaitsTwoMinutesSinceTheLastOne() {
        val prefs = InterstitialPrefs(context)
        val viewModel = LaunchViewModel(prefs)
        assertTrue(viewModel.shouldShowInterstitial())
        prefs.setLastShownTime(System.currentTimeMillis() - 90_000)
        assertFalse(viewModel.shouldShowInterstitial())
        prefs.setLastShownTime(System.currentTimeMillis() - 121_000)
        assertTrue(viewModel.shouldShowInterstitial())
    }

    @Test
    fun fallbackInterstitialStopsAtTheDailyCapAndStartsAgainTheNextDay() {
        val config = RemoteConfig().apply { setValues(mapOf(RemoteConfig.RemoteConfigKey.FALLBACK_FREQUENCY_CAP to 2L)) }
        val repository = InterstitialDataRepositoryImpl(InterstitialPrefs(context))
        val cap = InterstitialFrequencyCap(config, repository)
        assertEquals(listOf(true, true, false), List(3) { cap.shouldShowInterstitial() })
        repository.volume = 0
        assertTrue(cap.shouldShowInterstitial())
        config.setValues(mapOf(RemoteConfig.RemoteConfigKey.FALLBACK_FREQUENCY_CAP to 0L))
        assertFalse(cap.shouldShowInterstitial())
    }
}
