package com.fennenex.cifraclubpatrocine

import android.app.Activity
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.GraphActivity
import com.fennenex.cifraclub.GraphApp
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial
import com.fennenex.cifraclubpatrocine.Activities.BillingActivity
import com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription.ManageSubscriptionActivity
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.SponsorRoutes
import stubs.StubServer
import unnamed.AppConfig
import unnamed.PremiumChecker
import unnamed.PurchaseOrigin
import unnamed.StringIds
import unnamed.SubscriptionManager
import unnamed.SubscriptionManager2

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class PaywallTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<GraphApp>()

    @Before
    fun start() {
        StubServer.start()
        startLoginSdk()
        signIn("ana@mail.example", "violao123")
        await { AppConfig.getInstance().isLoggedIn() }
        // Firebase as its start-up entries would set it up (this build merges no library manifests).
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName; name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                for (r in listOf("remoteconfig.RemoteConfigRegistrar", "abt.component.AbtRegistrar", "installations.FirebaseInstallationsRegistrar"))
                    putString("com.google.firebase.components:com.google.firebase.$r", "com.google.firebase.components.ComponentRegistrar")
            }
        })
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        // The plans' prices as the store gave them on an earlier run (no store is reachable here).
        val now = System.currentTimeMillis()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("subscription_yearly", """{"id":"yearly","days":7,"value":"R$ 119,90"}""").putLong("subscription_yearly_timestamp", now)
            .putString("subscription_monthly", """{"id":"monthly","days":0,"value":"R$ 14,90"}""").putLong("subscription_monthly_timestamp", now)
            .putString("academy_yearly", """{"id":"academy_yearly","days":7,"value":"R$ 199,90"}""").commit()
        app.c.subscriptionManager()
        SubscriptionManager2.initialize(app, object : SubscriptionManager2.LoginCcidInterface {
            override fun isLoggedIn() = AppConfig.getInstance().isLoggedIn()
            override fun getCcid() = AppConfig.getInstance().getUser()?.userId?.toString()
            override fun getLoginEmail() = AppConfig.getInstance().getUser()?.email
            override fun startLogin(activity: Activity) {}
            override fun getUserName() = AppConfig.getInstance().getUser()?.name
        }, object : SubscriptionManager2.FcmDataInterface { override fun getFcmToken() = "reg-1" }, null)
    }

    @Test
    fun paywallShowsThePlansAndRefusesAPurchaseWithoutTheOfficialSignature() {
        val host = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        BannerPatrocineInterstitial.startActivity(host, PurchaseOrigin.INTERSTITIAL)
        val paywall = Robolectric.buildActivity(BannerPatrocineInterstitial::class.java, shadowOf(host).nextStartedActivity).setup().get()
        compose.onNodeWithText("Pro anual: R$ 119,90", substring = true).assertExists()
        compose.onNodeWithText("Academy anual: R$ 199,90", substring = true).assertExists()
        // The offer view is told to the server for the signed-in account.
        await { SponsorRoutes.OFFERS_SEEN["1001"] == "faixa-1" }

        compose.onNodeWithText("Pro mensal: R$ 14,90", substring = true).performClick()
        assertEquals(app.getString(StringIds.invalidSignatureMessage), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(paywall).nextStartedActivity)
    }

    @Test
    fun purchaseEndsUnpaidAsBillingAnswers() {
        val intent = Intent(app, BillingActivity::class.java)
            .putExtra("patrocine_subscription", SubscriptionManager2.activeYearlySubscription)
            .putExtra("patrocine_purchase_origin", PurchaseOrigin.INTERSTITIAL.firebaseValue)
        val billing = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        await { billing.isFinishing }
        assertFalse(SubscriptionManager.getInstance().isRegistered())
        assertFalse(PremiumChecker.isPremium())
    }

    @Test
    fun manageSubscriptionShowsTheUnpaidState() {
        val screen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java).setup().get()
        compose.onNodeWithText(app.getString(StringIds.manage_subscription_title)).assertExists()
        // No purchase: no plan, so no status row; the store is not asked to mark one active.
        compose.onNodeWithText(app.getString(StringIds.statusLabel).uppercase()).assertDoesNotExist()
        assertNull(SubscriptionManager.getInstance().activeSubscription)
        compose.onNodeWithContentDescription(app.getString(StringIds.content_description_back)).performClick()
        assertTrue(screen.isFinishing)
    }
}
