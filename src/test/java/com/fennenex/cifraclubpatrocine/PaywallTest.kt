package com.fennenex.cifraclubpatrocine

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.fennenex.cifraclub.presentation.dialog.NewListViewModel
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.TestCifraClubApp
import com.fennenex.cifraclub.activities.CifraActivity
import com.fennenex.cifraclub.cifraFragment.CifraFragment
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial
import com.fennenex.cifraclubpatrocine.Activities.BillingActivity
import com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription.ManageSubscriptionActivity
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stubs.SponsorRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.LimitDialogState
import unnamed.ClickDebouncer
import unnamed.DefaultListFactory
import unnamed.FavoriteSelectorView
import unnamed.LimitState
import unnamed.ListType
import unnamed.MoreOptionsSheet
import unnamed.FragmentTag
import unnamed.HomeNavigator
import unnamed.PremiumChecker
import unnamed.RenewPopupDialog
import unnamed.SearchFragment
import unnamed.RemoteConfig
import unnamed.StringIds
import unnamed.Subscription
import unnamed.SubscriptionManager2
import unnamed.UnlinkAccountDialog
import unnamed.awaitValidation
import java.time.Duration

/** The subscription jobs from the app's start: launcher, onboarding, the main screen and its More tab. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = DaggerAppComponent.from(app).subscriptionManager()

    @Before fun start() {
        HomeNavigator::class.java.getDeclaredField("lastStart").apply { isAccessible = true }.set(null, null)
    }

    private val screens = mutableListOf<ActivityController<Activity>>()

    private fun open(intent: Intent): Activity {
        val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(target.className) as Class<Activity>
        return Robolectric.buildActivity(cls, Intent(intent).setComponent(target)).setup().visible().also { screens += it }.get()
    }

    /** The screens the app started while it ran, by class name, as started. */
    private fun started(): Map<String, Intent> {
        val all = mutableMapOf<String, Intent>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { all[it.component!!.className] = it }
            if (all.isNotEmpty()) return all
            Thread.sleep(10)
        }
        return all
    }

    /** First start: splash and its ad (closed), then the onboarding. */
    private fun onboarding() {
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().dismiss()
        open(started().values.single())
    }

    private fun mainScreen(): NavigationActivity {
        onboarding()
        compose.onNodeWithContentDescription(app.getString(R.string.menu_close)).performClick()
        // As on a device, the splash and the onboarding go to the back once the main screen opens over them.
        screens.forEach { it.pause().stop() }
        return open(started().values.single()) as NavigationActivity
    }

    private fun moreEntry(main: NavigationActivity, title: String): Intent {
        main.findViewById<View>(R.id.navigation_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(title, click(laidOut(main.findViewById(R.id.more_list)!!), title))
        return started().values.single()
    }

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 5000)
    }

    private fun click(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) {
            var c: View = v
            while (!c.isClickable) c = c.parent as View
            return c.performClick()
        }
        return v is android.view.ViewGroup && (0 until v.childCount).any { click(v.getChildAt(it), text) }
    }

    @Test
    fun paywallOpensFromTheOnboardingAndTheMoreTabWithThePlansAndRefusesAPurchaseWithoutTheOfficialSignature() {
        onboarding()
        signIn("ana@mail.example", "violao123")
        compose.onNodeWithText(app.getString(R.string.next)).performClick()
        compose.onNodeWithText(app.getString(R.string.next)).performClick()
        compose.onNodeWithText(app.getString(R.string.want_test)).performClick()
        val fromOnboarding = started()
        assertTrue(fromOnboarding.keys.toString(), NavigationActivity::class.java.name in fromOnboarding)
        val paywall = Robolectric.buildActivity(BannerPatrocineInterstitial::class.java, fromOnboarding[BannerPatrocineInterstitial::class.java.name]).setup()
        // The store's prices (stubs/data/billing/products.json) and what the app works out from them.
        compose.onNodeWithText("Pro anual: R\$\u00a099,90 (R\$ 8.33 por mês)").assertExists()
        compose.onNodeWithText("7 dias grátis, depois R\$\u00a099,90 (antes R\$\u00a0119,90)").assertExists()
        compose.onNodeWithText("Academy anual: R\$\u00a0199,90 (R\$ 16.66 por mês)").assertExists()
        // The offer view is told to the server for the signed-in account.
        await { SponsorRoutes.OFFERS_SEEN["1001"] == "faixa-1" }
        compose.onNodeWithText("Pro mensal: R\$\u00a014,90 (R\$ 178.80 por ano)").performClick()
        assertEquals(app.getString(StringIds.invalidSignatureMessage), ShadowToast.getTextOfLatestToast())
        assertTrue(started().isEmpty())
        paywall.pause().stop().destroy()

        val main = open(fromOnboarding.getValue(NavigationActivity::class.java.name)) as NavigationActivity
        val fromMore = moreEntry(main, app.getString(R.string.menu_patrocine))
        assertEquals(BannerPatrocineInterstitial::class.java.name, fromMore.component!!.className)
        // A site link to the Pro page opens the main screen, which opens the paywall.
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.chordsite.example/pro/")))
        open(started().getValue(NavigationActivity::class.java.name))
        assertTrue(BannerPatrocineInterstitial::class.java.name in started())
        assertFalse(manager.isRegistered() || PremiumChecker.isPremium())
    }

    @Test
    fun purchaseAsThePaywallOpensItEndsUnpaidAsTheStoreAnswers() {
        mainScreen()
        val intent = Intent(app, BillingActivity::class.java).putExtra("patrocine_subscription", SubscriptionManager2.activeYearlySubscription)
        val billing = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        // The billing library's purchase screen opens the store's, which takes no payment: cancelled.
        val proxy = open(started().values.single())
        val store = open(started().values.single())
        assertEquals("yearly", store.intent.getStringExtra("productId"))
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).lastIntentSenderRequest.requestCode, shadowOf(store).resultCode, shadowOf(store).resultIntent)
        await { billing.isFinishing }
        assertEquals(null, ShadowToast.getLatestToast())
        assertFalse(manager.isRegistered() || PremiumChecker.isPremium())
    }

    @Test
    fun manageSubscriptionOpensFromTheMoreTabOnceAPurchaseIsSetAndShowsNoActivePlanAsBillingAnswers() {
        val main = mainScreen()
        manager.awaitValidation()
        // The test's own purchase: the More tab now offers to manage it instead of the paywall.
        manager.saveSubscription(Subscription().apply { setProductId("monthly"); setApp(main.packageName) })
        val screen = open(moreEntry(main, app.getString(R.string.manage_subscription)))
        assertTrue(screen is ManageSubscriptionActivity)
        compose.onNodeWithText(app.getString(StringIds.manage_subscription_title)).assertExists()
        compose.onNodeWithText(app.getString(StringIds.statusLabel).uppercase()).assertDoesNotExist()
        compose.onNodeWithContentDescription(app.getString(StringIds.content_description_back)).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun linkingAPurchaseOverTheMainScreenThanksOrMovesItFromTheOtherAccountOnceConfirmed() {
        val main: FragmentActivity = mainScreen()
        manager.awaitValidation()
        signIn("bruno@mail.example", "cavaquinho9")
        fun link(token: String, product: String, dialog: String) {
            // The test's own purchase; the app sends its order id as the token the server knows it by.
            manager.saveSubscription(Subscription().apply { setProductId(product); setGpa(token); setApp(main.packageName) })
            manager.linkPatrocineAccount(main)
            await { main.supportFragmentManager.findFragmentByTag(dialog) != null }
        }
        link("gp-token-unlinked-yearly", "yearly", FragmentTag.THANKS.name)
        (main.supportFragmentManager.findFragmentByTag(FragmentTag.THANKS.name) as androidx.fragment.app.DialogFragment).dismiss()
        link("gp-token-ana-monthly", "monthly", "UNLINK_LOGIN")
        // The user confirms moving it from the other account: the server moves it and the app thanks.
        (main.supportFragmentManager.findFragmentByTag("UNLINK_LOGIN") as UnlinkAccountDialog).linkAccount.performClick()
        await { main.supportFragmentManager.findFragmentByTag(FragmentTag.NEW_THANKS.name) != null }
    }

    @Test
    fun promotionBannerOnHomeOpensThePaywallOnceTheOfferIsOn() {
        // The campaign's next phase, after the start's remote values (the data's phase) have landed.
        TestCifraClubApp.remoteValue(RemoteConfig.RemoteConfigKey.BLACK_FRIDAY_PHASE)
        DaggerAppComponent.from(app).remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.BLACK_FRIDAY_PHASE to "phase3"))
        mainScreen()
        await { compose.onAllNodesWithText(app.getString(R.string.black_friday_banner_live)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.black_friday_banner_live)).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(BannerPatrocineInterstitial::class.java.name, started().keys.single())
    }

    @Test
    fun listsTabsIncreaseLimitOpensThePaywallForAFreeUser() {
        val main = mainScreen()
        val newList = ViewModelProvider(main)[NewListViewModel::class.java]
        val made = mutableListOf<LimitDialogState>()
        CoroutineScope(Dispatchers.Unconfined).launch { newList.eventFlow.collect { made += it } }
        newList.setListName("Ensaio")
        newList.createList(null, null, null)
        await { made.isNotEmpty() }
        main.findViewById<View>(R.id.navigation_list)!!.performClick()
        await { compose.onAllNodesWithText(app.getString(R.string.increase_limit)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.increase_limit)).performClick()
        assertEquals(BannerPatrocineInterstitial::class.java.name, started().keys.single())
    }

    @Test
    fun aSongOpenedByAFreeUserShowsTheAdOrInItsPlaceThePaywallWhenNoAdCouldLoad() {
        // Remote values: no wait between interstitials.
        DaggerAppComponent.from(app).remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.SECONDS_INTERSTITIAL_INTERVAL to 0L))
        val home = mainScreen().findViewById<RecyclerView>(R.id.mainRecycler)!!
        await { !ClickDebouncer.debouncing && click(laidOut(home), "Mar Aberto") }
        val song = started().getValue(CifraActivity::class.java.name)
        open(song)
        // The ad loaded while the main screen showed: it shows, and is closed. Offline, the next one can't load.
        ShadowDialog.getShownDialogs().last { it !is androidx.appcompat.app.AlertDialog }.dismiss()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        open(song)
        assertEquals(BannerPatrocineInterstitial::class.java.name, started().keys.single())
    }

    @Test
    fun searchTabsMicProButtonOpensThePaywall() {
        val main = mainScreen()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        main.findViewById<View>(R.id.navigation_search)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = (main.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment).requireView()
        search.findViewById<com.fennenex.utillibrary.CustomViews.SearchToolbar>(R.id.toolbar)!!.acrView.performClick()
        search.findViewById<View>(R.id.acr_cloud_view)!!.findViewById<View>(R.id.patrocine)!!.performClick()
        assertEquals(BannerPatrocineInterstitial::class.java.name, started().keys.single())
    }

    @Test
    fun listLimitDialogOfASongsSaveToListOpensThePaywallForAFreeUser() {
        mainScreen()
        signIn("bruno@mail.example", "cavaquinho9")
        runBlocking(Dispatchers.IO) {
            while (DaggerAppComponent.from(app).listLimitsRepository().getListLimitState(false) != LimitState.REACHED)
                DefaultListFactory().saveList(SongListApiV2Entity(null, "Ensaio", null, ListType.COMMON.idLocal, null))
        }
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.songsite.example/lua-azul/mar-aberto/")))
        val song = open(started().getValue(CifraActivity::class.java.name)) as CifraActivity
        val sheet = song.supportFragmentManager.findFragmentById(R.id.cifra_fragment) as CifraFragment
        await { sheet.currentCifra != null }
        // The header's "more" menu, its "save to a list" row, then "new list" past the limit.
        song.findViewById<View>(R.id.options_button)!!.performClick()
        await { song.supportFragmentManager.fragments.any { it is MoreOptionsSheet && it.view != null } }
        (song.supportFragmentManager.fragments.filterIsInstance<MoreOptionsSheet>().first().view as android.view.ViewGroup).getChildAt(1).performClick()
        val choices = { (sheet.childFragmentManager.findFragmentByTag("CifraBottomSheet")?.view as? android.view.ViewGroup)?.getChildAt(0) as? FavoriteSelectorView }
        await { choices() != null }
        choices()!!.run { getChildAt(childCount - 1).performClick() }
        await { sheet.childFragmentManager.findFragmentByTag("LimitReachedDialog")?.view != null }
        sheet.childFragmentManager.findFragmentByTag("LimitReachedDialog")!!.requireView().findViewById<View>(R.id.btn_primary_action)!!.performClick()
        assertEquals(BannerPatrocineInterstitial::class.java.name, started().keys.single())
    }

    @Test
    fun renewDialogOffersTheYearlyPlanAndOpensItsPurchase() {
        // The Pro state ends over a screen: the test's own purchase, which neither the store nor the server knows, is checked again.
        val main = mainScreen()
        // The start's remote plans have come and the store has priced them.
        TestCifraClubApp.remoteValue(RemoteConfig.RemoteConfigKey.BLACK_FRIDAY_PHASE)
        await { listOf(SubscriptionManager2.activeYearlySubscription, SubscriptionManager2.activeMonthlySubscription).all { it!!.value.isNotEmpty() } }
        manager.saveSubscription(Subscription().apply { setProductId("yearly"); setApp(main.packageName) })
        manager.validate()
        val renew = { main.supportFragmentManager.findFragmentByTag(FragmentTag.PATROCINE_FINISHED.name) }
        // The check's end closes its connection to the store, which may cut off the prompt's purchase query: the billing
        // library then answers it at its own timeout (28.5 s of the clock). The clock moves on 1 s a step, by steps, not
        // by the wall clock, each with a frame's work and a real pause for the app's threads.
        for (i in 0 until 60) {
            if (renew() != null) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val dialog = renew() as RenewPopupDialog
        dialog.patrocineGroup.yearButton.performClick()
        val purchase = started().getValue(BillingActivity::class.java.name)
        assertTrue(purchase.getBooleanExtra("came_from_popup_key", false))
    }
}
