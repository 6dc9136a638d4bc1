package com.fennenex.loginccid

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImage
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.openMoreTab
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import com.fennenex.loginccid.LoginTest.Companion.tapLoginCell
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.AccountRoutes
import stubs.StubServer
import unnamed.AccountSettingsFragment
import unnamed.AuthManager
import unnamed.CitySearchFragment

/** Sign-up and the account screens, reached from the More tab's login cell. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var activity: LoginCCIDActivity

    private fun screen(): Fragment = activity.supportFragmentManager.fragments.last { it.isVisible }
    private fun text(id: Int, value: String) { screen().requireView().findViewById<TextView>(id)!!.text = value }
    private fun tap(id: Int) { screen().requireView().findViewById<View>(id)!!.performClick(); ShadowLooper.idleMainLooper() }
    private fun error() = screen().requireView().findViewById<TextView>(R.id.error)!!

    @Before fun start() { StubServer.start(); startLoginSdk() }

    @Test
    fun signUpWithABirthDateAndACitySuggestionLogsTheNewUserIn() {
        val main = openMoreTab()
        activity = main.tapLoginCell()
        tap(R.id.signup)
        text(R.id.name, "Carla"); text(R.id.last_name, "Dias"); text(R.id.email, "carla@mail.example")
        text(R.id.password, "pandeiro7"); text(R.id.check_password, "pandeiro7")
        tap(R.id.day)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1999, 5, 9) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        tap(R.id.city)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        val cities = screen() as CitySearchFragment
        cities.topBar.searchBar.setText("Sa")
        await { cities.recyclerView.adapter!!.itemCount == 2 }
        cities.recyclerView.apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)); layout(0, 0, 720, 2000) }
        find(cities.recyclerView, "Santos / SP")!!.performClick()
        ShadowLooper.idleMainLooper()

        tap(R.id.checkbox_terms)
        tap(R.id.finalize)
        await { AuthManager.loggedIn && activity.isFinishing }
        assertEquals("Santos", AccountRoutes.user("carla@mail.example").get("cityName").asString)
        assertEquals("Carla Dias", main.findViewById<TextView>(R.id.login_block_name_text)!!.text)
    }

    @Test
    fun recoverPasswordSendsTheResetOnlyToAKnownAddress() {
        activity = openMoreTab().tapLoginCell()
        tap(R.id.recover_password)
        text(R.id.email, "nobody@mail.example")
        tap(R.id.finalize)
        await { error().visibility == View.VISIBLE && error().text == activity.getString(ApiCode.USER_NOT_FOUND.resource) }
        text(R.id.email, "bruno@mail.example")
        tap(R.id.finalize)
        await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.recover_sent) }
    }

    @Test
    fun aLoggedInUserChangesPhotoEmailAndPasswordThenDeletesTheAccount() {
        signIn("ana@mail.example", "violao123")
        await { AuthManager.loggedIn }
        val main = openMoreTab()
        activity = main.tapLoginCell()
        screen() as AccountSettingsFragment
        assertEquals("Ana Lima", activity.findViewById<TextView>(R.id.user_name)!!.text)

        // Personal data: the birth date the server keeps is shown; a new name, confirmed by the password, is kept.
        tap(R.id.personal_data)
        assertEquals("23/04/1990", screen().requireView().findViewById<TextView>(R.id.day)!!.text.toString())
        text(R.id.name, "Ana Souza"); text(R.id.password, "violao123")
        tap(R.id.finalize)
        await { AccountRoutes.user("ana@mail.example").get("name").asString == "Ana Souza" && screen() is AccountSettingsFragment }

        // Photo: picked from the gallery, cropped, shown and uploaded.
        val file = File(activity.cacheDir, "crop.png")
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        tap(R.id.avatar)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val crop = CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file), null, FloatArray(0), Rect(0, 0, 4, 4), 0, Rect(0, 0, 4, 4), 1)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, crop))
        await { AccountRoutes.user("ana@mail.example").get("avatarUrl").asString.contains("/avatar-") }

        // E-mail: the new address waits for confirmation, which the settings screen then shows.
        tap(R.id.email)
        text(R.id.new_email, "ana.lima@mail.example"); text(R.id.password, "violao123")
        tap(R.id.finalize)
        await { screen() is AccountSettingsFragment && activity.findViewById<View>(R.id.cancel_email_button)!!.visibility == View.VISIBLE }
        assertEquals("ana.lima@mail.example", AccountRoutes.user("ana@mail.example").get("pendingEmail").asString)

        // Password: the current one is checked by the server.
        tap(R.id.password)
        text(R.id.password, "wrong-one"); text(R.id.new_password, "violino22"); text(R.id.check_password, "violino22")
        tap(R.id.finalize)
        await { error().visibility == View.VISIBLE && error().text == activity.getString(ApiCode.INVALID_USER_PASSWORD.resource) }
        text(R.id.password, "violao123")
        tap(R.id.finalize)
        await { screen() is AccountSettingsFragment }

        // Delete: the password is needed, then the user is logged out, the screen closes and the More tab shows the login again.
        tap(R.id.delete)
        text(R.id.password, "violino22")
        tap(R.id.delete_button)
        await { !AuthManager.loggedIn && activity.isFinishing }
        assertNull(AccountRoutes.user("ana@mail.example"))
        assertEquals(ApiCode.UNAUTHORIZED, signIn("ana@mail.example", "violino22"))
        assertFalse(AuthManager.loggedIn)
        assertEquals(main.getString(R.string.login), main.findViewById<TextView>(R.id.login_block_name_text)!!.text)
    }

    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
