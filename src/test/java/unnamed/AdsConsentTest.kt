package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsConsentTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun start(): Pair<AdMediator, Int> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mediator = AdMediator()
        var done = 0
        AdLoaderFactory.createAdLoader(context, mediator).initialize(activity) { done++ }
        ShadowLooper.idleMainLooper()
        var ready = false
        mediator.schedule(object : AdMediator.Callback { override fun onReady() { ready = true } })
        return Pair(mediator, if (ready) done else -done)
    }

    @Test
    fun consentIsAskedOnceThenAdsStartFromTheStoredConsent() {
        val shown = UserMessagingPlatform.formsShown
        assertEquals(1, start().second)
        assertEquals(shown + 1, UserMessagingPlatform.formsShown)
        assertEquals(1, start().second)
        assertEquals(shown + 1, UserMessagingPlatform.formsShown)
    }

    @Test
    fun offlineFirstRunFinishesWithoutStartingAds() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(-1, start().second)
        assertFalse(UserMessagingPlatform.getConsentInformation(context).canRequestAds())
    }
}
