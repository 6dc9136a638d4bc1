package unnamed

import android.view.View
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.GraphActivity
import com.fennenex.cifraclub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WatchAdDialogTest {
    @Test
    fun watchingTheRewardedAdUnlocksTheFeatureAndASubscriberIsUnlockedOnReturn() {
        val controller = Robolectric.buildActivity(GraphActivity::class.java).setup()
        val activity = controller.get()
        val graph = DaggerAppComponent.from(activity)
        graph.adMediator().initialize(activity)
        val rewarded = graph.rewardedManager()
        val unlocked = mutableListOf<Boolean>()
        val dialog = WatchAdDialog()
        // As the sheet's options do: the watch-ad button asks for the rewarded ad, and watching it unlocks.
        dialog.setAdListener(object : WatchAdDialog.Listener {
            override fun onWatchAdClick() {
                rewarded.setListener(object : AdEventListener {
                    override fun onAdLoaded() {}
                    override fun onAdFailed(errorMessage: String) {}
                    override fun onAdRewarded() = rewarded.showAd()
                    override fun onAdCompleted() { unlocked += true }
                })
                rewarded.show(activity, activity.getString(R.string.admob_id_rewarded))
                dialog.setWatchAdLoading(true)
            }
            override fun onAdUnlockChanged(isUnlocked: Boolean) { unlocked += isUnlocked }
            override fun onProClick() {}
        })
        dialog.show(activity.supportFragmentManager, "watch_ad")
        ShadowLooper.idleMainLooper()
        dialog.requireView().requireViewById<View>(R.id.watch_ad_button).requireViewById<View>(R.id.button).performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), unlocked)

        dialog.requireView().requireViewById<View>(R.id.close_button).performClick()
        graph.subscriptionManager().awaitValidation()
        graph.subscriptionManager().updateRegisteredState(true)
        controller.pause().resume()
        assertEquals(listOf(true, false, true), unlocked)
    }
}
