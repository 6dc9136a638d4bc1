package com.fennenex.cifraclub.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingActivity
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer
import unnamed.HomeFragment
import unnamed.HomeNavigator
import unnamed.MenuNavigator
import unnamed.MoreFragment
import unnamed.MyListsFragment
import unnamed.NavigationBuilder
import unnamed.UrlReferenceLauncher
import java.time.Duration

/** The app from its start: the launcher intent as a phone sends it, resolved by the manifest, and each screen the app opens. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): Activity {
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(cls, Intent(intent).setClassName(info.packageName, info.name)).setup().visible().get()
    }

    /** Lets the app run (its splash delay, its background work) until it starts another screen, and opens that. */
    private fun next(): Activity {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(app).nextStartedActivity?.let { return open(it) }
            Thread.sleep(10)
        }
        error("the app opened no other screen")
    }

    /** The shell's start debounce keeps its last start in a static, which outlives a test under Robolectric's reset clock. */
    @Before fun forgetLastShellStart() {
        HomeNavigator::class.java.getDeclaredField("lastStart").apply { isAccessible = true }.set(null, null)
    }

    private fun launch() = open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))

    /** First start: splash and its ad (closed), onboarding (closed with its X), then the main screen. */
    private fun firstStart(): NavigationActivity {
        assertTrue(launch() is LaunchActivity)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(next() is OnboardingActivity)
        compose.onNodeWithContentDescription(app.getString(R.string.menu_close)).performClick()
        return next() as NavigationActivity
    }

    private fun NavigationActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun launcherShowsOnboardingOnceThenTheMainScreenOnItsHomeTab() {
        StubServer.start()
        val main = firstStart()
        assertTrue(main.shown() is HomeFragment)
        assertEquals(5, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!.menu.size())

        // A later start goes from the splash straight to the main screen.
        assertTrue(launch() is LaunchActivity)
        val again = next() as NavigationActivity
        assertTrue(again.shown() is HomeFragment)
    }

    @Test
    fun moreTabListsItsEntriesAndOpensTheTermsInTheAppsBrowser() {
        StubServer.start()
        val main = firstStart()
        main.findViewById<View>(R.id.navigation_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.shown() is MoreFragment)

        val list = main.findViewById<RecyclerView>(R.id.more_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 5000)
        val texts = (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
        val terms = app.getString(R.string.terms)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.top_cifras), app.getString(R.string.genres), terms)))

        clickText(list, terms)
        assertEquals(WebBrowserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shellOpensTheTabItsLinkNamesTheLoginOverHomeAndListsWhenOffline() {
        assertTrue(shell(MenuNavigator().setDestination("MY_LISTS")).shown() is MyListsFragment)

        assertTrue(shell(UrlReferenceLauncher().withScreen("login")).shown() is HomeFragment)
        assertEquals(LoginCCIDActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertTrue(shell(NavigationBuilder().setFlag(true)).shown() is MyListsFragment)
    }

    private fun shell(navigator: HomeNavigator) =
        Robolectric.buildActivity(NavigationActivity::class.java, navigator.intent(app)).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickText(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) {
            var c: View = v
            while (!c.isClickable) c = c.parent as View
            return c.performClick()
        }
        return v is android.view.ViewGroup && (0 until v.childCount).any { clickText(v.getChildAt(it), text) }
    }
}
