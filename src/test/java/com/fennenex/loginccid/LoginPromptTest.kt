package com.fennenex.loginccid

import androidx.appcompat.app.AppCompatActivity
import com.fennenex.cifraclub.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.LoginPromptDialog

@RunWith(RobolectricTestRunner::class)
class LoginPromptTest {
    @Test
    fun loginPromptAsksForLoginOnlyOnConfirm() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var asked = 0
        fun show(button: Int): LoginPromptDialog {
            val dialog = LoginPromptDialog.FACTORY.create { asked++ }
            dialog.show(activity.supportFragmentManager, "login")
            ShadowLooper.idleMainLooper()
            dialog.dialog!!.findViewById<android.view.View>(button)!!.performClick()
            ShadowLooper.idleMainLooper()
            return dialog
        }
        assertFalse(show(R.id.cancelButton).isAdded)
        assertTrue(asked == 0)
        assertFalse(show(R.id.confirmButton).isAdded)
        assertTrue(asked == 1)
    }
}
