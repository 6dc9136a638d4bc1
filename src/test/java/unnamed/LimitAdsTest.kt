package unnamed

import android.app.Activity
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LimitAdsTest {
    @Test
    fun eachLimitOpensTheAppsOwnOfferTaggedWithItsEvent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LimitAdsProvider.createLimitReachedShower().openLimitScreen(activity, ListLimitType.LISTS)
        LimitAdsProvider.createInstantLimitShower().onResult(activity, ListLimitType.TABS)
        LimitAdsProvider.createLimitWarningShower().onResult(activity, ListLimitType.LISTS)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals(listOf(BannerPatrocineInterstitial::class.java.name), started.map { it.component?.className }.distinct())
        assertEquals(setOf("list_limit_reached", "tabs_limit_instant_reached", "list_limit_warning"),
            started.map { it.getStringExtra("patrocine_purchase_origin") }.toSet())
    }
}
