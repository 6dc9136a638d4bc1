package unnamed

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardedManagerTest {
    @Test
    fun rewardedAdAskedForBeforeAdsStartShowsOnceReadyAndCompletesWhenWatched() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mediator = AdMediator()
        val manager = RewardedManager(mediator)
        val events = mutableListOf<String>()
        manager.setListener(object : AdEventListener {
            override fun onAdLoaded() {}
            override fun onAdFailed(errorMessage: String) { events += "failed" }
            override fun onAdRewarded() { events += "ready"; manager.showAd() }
            override fun onAdCompleted() { events += "completed" }
        })
        manager.show(activity, activity.getString(R.string.admob_id_rewarded))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<String>(), events)
        mediator.initialize(ApplicationProvider.getApplicationContext())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("ready"), events)
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("ready", "completed"), events)
    }
}
