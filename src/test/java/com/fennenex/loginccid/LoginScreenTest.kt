package com.fennenex.loginccid

import android.view.View
import android.widget.TextView
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.moreTab
import com.fennenex.loginccid.LoginTest.Companion.openMoreTab
import com.fennenex.loginccid.LoginTest.Companion.tapLoginCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import unnamed.AuthManager

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Test
    fun moreTabLoginRefusesAnEmptyAndAWrongPasswordThenLogsInAndOut() {
        StubServer.start() // the login SDK as the app's start sets it up
        // A More tab closed before the login is let go and no longer refreshed.
        val closed = moreTab()
        val closedName = closed.get().findViewById<TextView>(R.id.login_block_name_text)!!
        closed.pause().stop().destroy()
        val main = openMoreTab()
        val activity = main.tapLoginCell()
        val error = activity.findViewById<TextView>(R.id.error)!!
        fun login(pw: String, expected: ApiCode?) {
            activity.findViewById<TextView>(R.id.email_edit_text)!!.text = "ana@mail.example"
            activity.findViewById<TextView>(R.id.password_edit_text)!!.text = pw
            activity.findViewById<View>(R.id.enter_default)!!.performClick()
            if (expected != null) await { error.visibility == View.VISIBLE && error.text == activity.getString(expected.resource) }
        }
        login("", ApiCode.INVALID_PASSWORD)
        login("wrong", ApiCode.UNAUTHORIZED)
        assertFalse(AuthManager.loggedIn)
        login("violao123", null)
        await { AuthManager.loggedIn && activity.isFinishing }

        // Back on the More tab, its login cell shows who is logged in; its exit asks, then logs out.
        val name = main.findViewById<TextView>(R.id.login_block_name_text)!!
        assertEquals("Ana Lima", name.text)
        assertEquals(main.getString(R.string.login), closedName.text)
        main.findViewById<View>(R.id.login_block_exit_icon)!!.performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(AuthManager.loggedIn)
        assertEquals(main.getString(R.string.login), name.text)
    }
}
