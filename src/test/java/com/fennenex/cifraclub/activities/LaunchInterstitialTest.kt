package com.fennenex.cifraclub.activities

import android.content.Intent
import com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchInterstitialTest {
    private fun nextScreen(activity: LaunchActivity): Intent {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the launcher did not go on")
    }

    @Test
    fun launchShowsItsInterstitialThenGoesOnAndShowsNoneAgainWithinTwoMinutes() {
        val first = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        assertEquals(OnboardingActivity::class.java.name, nextScreen(first).component?.className)

        val second = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertSame(ad, ShadowDialog.getLatestDialog())
        assertNotSame(null, nextScreen(second))
    }
}
