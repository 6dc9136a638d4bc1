package com.fennenex.loginccid

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.AccountRoutes
import unnamed.AccountSettingsFragment
import unnamed.AuthManager

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var activity: LoginCCIDActivity

    private fun screen(): Fragment = activity.supportFragmentManager.fragments.last { it.isVisible }
    private fun text(id: Int, value: String) { screen().requireView().findViewById<TextView>(id)!!.text = value }
    private fun tap(id: Int) { screen().requireView().findViewById<View>(id)!!.performClick(); ShadowLooper.idleMainLooper() }

    @Test
    fun aLoggedInUserChangesPhotoAndPasswordThenDeletesTheAccount() {
        LoginScreenTest().apply { start() }
        signIn("bruno@mail.example", "cavaquinho9")
        await { AuthManager.loggedIn }
        // A picture kept on the device is shown without a download.
        val picture = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        AuthManager.currentUser!!.saveImage(picture)
        activity = LoginScreenTest().openLogin()
        ShadowLooper.idleMainLooper()
        val settings = screen() as AccountSettingsFragment
        assertEquals("Bruno Reis", activity.findViewById<TextView>(R.id.user_name)!!.text)

        // Photo: the cropped picture is shown and uploaded.
        val file = File(activity.cacheDir, "crop.png")
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, file.outputStream())
        settings.loadImage(Uri.fromFile(file))
        await { AccountRoutes.user("bruno@mail.example").get("avatarUrl").asString.contains("/avatar-") }

        // Password: the current one is checked by the server.
        tap(R.id.password)
        text(R.id.password, "wrong-one"); text(R.id.new_password, "violino22"); text(R.id.check_password, "violino22")
        tap(R.id.finalize)
        val error = { screen().requireView().findViewById<TextView>(R.id.error)!! }
        await { error().visibility == View.VISIBLE && error().text == activity.getString(ApiCode.INVALID_USER_PASSWORD.resource) }
        text(R.id.password, "cavaquinho9")
        tap(R.id.finalize)
        await { screen() is AccountSettingsFragment }

        // Delete: the password is needed, then the user is logged out and the screen closes.
        tap(R.id.delete)
        text(R.id.password, "violino22")
        tap(R.id.delete_button)
        await { !AuthManager.loggedIn && activity.isFinishing }
        assertTrue(AccountRoutes.user("bruno@mail.example") == null)
        assertEquals(ApiCode.UNAUTHORIZED, signIn("bruno@mail.example", "violino22"))
        assertFalse(AuthManager.loggedIn)
    }
}
