package com.fennenex.cifraclubpatrocine

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.fennenex.cifraclub.TestCifraClubApp
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.activities.IntentReceiverActivity
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial
import com.fennenex.loginccid.LoginTest.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.OfferOrigin
import unnamed.RemoteConfig

/** A `/pro/?track=<offer>` link: the picked offer stays in the process, so it runs in its own. */
@RunWith(RobolectricTestRunner::class)
class ProOfferLinkTest {
    @Test
    fun proLinkWithAnOfferOpensHomeThenThePaywallWithThatOfferOnceItsPriceIsKnown() {
        val link = Uri.parse("https://www.chordsite.example/pro/?track=boas-vindas")
        Robolectric.buildActivity(IntentReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavigationActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The offers map comes with the start's remote values, then the store prices the offer.
        TestCifraClubApp.remoteValue(RemoteConfig.RemoteConfigKey.BLACK_FRIDAY_PHASE)
        var paywall: Intent? = null
        await { paywall = paywall ?: app.nextStartedActivity; paywall != null }
        assertEquals(BannerPatrocineInterstitial::class.java.name, paywall!!.component!!.className)
        assertEquals(OfferOrigin.DEEP_LINK_OFFER.firebaseValue, paywall!!.getStringExtra("patrocine_purchase_origin"))
    }
}
