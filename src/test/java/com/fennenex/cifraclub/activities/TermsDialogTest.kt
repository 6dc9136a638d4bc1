package com.fennenex.cifraclub.activities

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.fennenex.cifraclub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.LgpdDialogFragment

@RunWith(RobolectricTestRunner::class)
class TermsDialogTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A genre's page, one of the screens that ask for the terms. */
    private fun genre(): GenreActivity {
        val intent = Intent(app, GenreActivity::class.java).putExtra("genre", "Rock").putExtra("url", "rock")
        return Robolectric.buildActivity(GenreActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun screensAskForTheTermsUntilTheyAreAcceptedThenForNotifications() {
        StubServer.start()
        val first = genre()
        val terms = first.supportFragmentManager.findFragmentByTag("lgpd_dialog") as LgpdDialogFragment
        terms.dialog!!.findViewById<View>(R.id.lgpd_dialog_proceed_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(first).lastRequestedPermission.requestedPermissions.single())

        assertNull(genre().supportFragmentManager.findFragmentByTag("lgpd_dialog"))
    }
}
