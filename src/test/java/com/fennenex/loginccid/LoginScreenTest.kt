package com.fennenex.loginccid

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import unnamed.AppConfig
import unnamed.AuthManager
import unnamed.ThemeColors2

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Before
    fun start() {
        StubServer.start()
        startLoginSdk()
        AuthManager.signOut2()
    }

    /** Opens the login screen as the app's showLogin does (theme colours, then startLogin). */
    fun openLogin(): LoginCCIDActivity {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val color = { id: Int -> ContextCompat.getColor(caller, id) }
        AppConfig.getInstance().setThemeColors(ThemeColors2(color(R.color.login_primary), color(R.color.login_hover),
            caller.getDrawable(R.drawable.logo_cifra_club_alpha)!!, caller.getDrawable(R.drawable.login_bg)!!, color(R.color.white), color(R.color.white)))
        AppConfig.getInstance().startLogin(caller, null)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(6777, started.requestCode)
        return Robolectric.buildActivity(LoginCCIDActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun emailLoginRefusesAWrongOrEmptyPasswordThenLogsIn() {
        val activity = openLogin()
        ShadowLooper.idleMainLooper()
        val email = activity.findViewById<TextView>(R.id.email_edit_text)!!
        val password = activity.findViewById<TextView>(R.id.password_edit_text)!!
        val error = activity.findViewById<TextView>(R.id.error)!!
        fun login(pw: String, expected: ApiCode?) {
            email.text = "ana@mail.example"
            password.text = pw
            activity.findViewById<View>(R.id.enter_default)!!.performClick()
            if (expected != null) await { error.visibility == View.VISIBLE && error.text == activity.getString(expected.resource) }
        }
        login("", ApiCode.INVALID_PASSWORD)
        login("wrong", ApiCode.UNAUTHORIZED)
        assertFalse(AuthManager.loggedIn)
        login("violao123", null)
        await { AuthManager.loggedIn && activity.isFinishing }
        assertEquals("Ana Lima", AppConfig.getInstance().getUser()!!.name)
    }
}
