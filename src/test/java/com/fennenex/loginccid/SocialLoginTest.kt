package com.fennenex.loginccid

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.openMoreTab
import com.fennenex.loginccid.LoginTest.Companion.tapLoginCell
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.SignInProviders
import stubs.StubServer
import unnamed.AuthManager

/** The login screen's provider buttons, from the More tab: the provider's screen answers, the accounts service logs its user in. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    @Before fun start() { StubServer.start(); LoginTest.startLoginSdk() }

    @Test fun googleFacebookAndAppleButtonsLogTheProvidersUserIn() {
        val main = openMoreTab()
        var activity = main.tapLoginCell()
        activity.findViewById<View>(R.id.enter_google)!!.performClick()
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val google = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4666, google.requestCode)
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, SignInProviders.google("ana@mail.example"))
        await { AuthManager.loggedIn && activity.isFinishing }
        assertEquals("ana@mail.example", AuthManager.currentUser!!.email)

        AuthManager.signOut2()
        activity = main.tapLoginCell()
        activity.findViewById<View>(R.id.enter_facebook)!!.performClick()
        val facebook = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK, SignInProviders.facebook(facebook.intent, "ana@mail.example"))
        await { AuthManager.loggedIn && activity.isFinishing }
        assertEquals(1001, AuthManager.currentUser!!.userId)

        // Apple's option shows once a host app configures it (this app's start does not).
        AuthManager.signOut2()
        AuthManager.configureApple("app-client", "https://accounts.example/apple/return")
        activity = main.tapLoginCell()
        activity.findViewById<View>(R.id.sign_in_with_apple_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val page = (activity.supportFragmentManager.fragments.last { it is DialogFragment }.view as WebView)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, SignInProviders.apple(shadowOf(page).lastLoadedUrl, "ana@mail.example"))
        await { AuthManager.loggedIn && activity.isFinishing }
        assertEquals(1001, AuthManager.currentUser!!.userId)
    }
}
