package com.fennenex.cifraclub

import android.content.Intent
import android.os.Looper
import com.fennenex.cifraclub.activities.LaunchActivity
import com.fennenex.cifraclub.activities.ListSharedActivity
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsTheLaunchAdThenTheOnboardingOnAFirstRun() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CifraClubApp)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!
        assertEquals(LaunchActivity::class.java.name, info.activityInfo.name)
        Robolectric.buildActivity(LaunchActivity::class.java, launcher.setClassName(app, info.activityInfo.name)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the launch interstitial (the ad stand-in's full-screen dialog) shows first; the user closes it
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertNull(shadowOf(app).peekNextStartedActivity())
        ad.dismiss()
        var next: Intent? = null
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(OnboardingActivity::class.java.name, next?.component?.className)
        // the onboarding opens with its view model from the app's graph
        Robolectric.buildActivity(OnboardingActivity::class.java, next).setup()
    }

    @Test
    fun launchWithALinkOpensTheMainScreenUnderThePageAndAnIndexedPageOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        fun launch(key: String, value: String): List<Intent> {
            Robolectric.buildActivity(LaunchActivity::class.java, Intent(app, LaunchActivity::class.java).putExtra(key, value)).setup()
            return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed() // in the order started
        }
        val page = launch("url", "https://news.example/a")
        assertEquals(listOf(NavigationActivity::class.java.name, null), page.map { it.component?.className })
        assertEquals("https://news.example/a", page[1].dataString)

        val indexed = launch("appindexing", "https://www.chordsite.example/musico/3/repertorio/9/")
        assertEquals(ListSharedActivity::class.java.name, indexed.single().component!!.className)
    }
}
