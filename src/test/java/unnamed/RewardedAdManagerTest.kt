package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardedAdManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val manager = RewardedAdManager().apply {
        setAdListener(object : AdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailedToLoad(message: String) { events += "failed $message" }
            override fun onAdClicked() {}
            override fun onAdImpression() {}
            override fun onAdFailedToShow(message: String) {}
            override fun onAdClosed() {}
            override fun onRewardEarned() { events += "reward" }
        })
    }

    @Test
    fun offlineRewardedAdFailsAndShowsNothing() {
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        manager.loadAd(activity, "unit")
        ShadowLooper.idleMainLooper()
        manager.showAd(activity)
        assertEquals(listOf("failed Network error"), events)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
