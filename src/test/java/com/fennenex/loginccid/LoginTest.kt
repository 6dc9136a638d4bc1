package com.fennenex.loginccid

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.RegIDInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import unnamed.AppConfig
import unnamed.AuthManager
import unnamed.ClientApp
import unnamed.NavigationBuilder
import unnamed.Platform

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun start() {
        StubServer.start()
        startLoginSdk()
    }

    @Test
    fun theSessionIsStoredForTheNextStart() {
        signIn("ana@mail.example", "violao123")
        await { AuthManager.loggedIn }
        assertEquals("https://static.example/avatar/u-ana.jpg", AuthManager.currentUser!!.avatarUrl)
        assertEquals(AuthManager.accessToken, AuthManager.tokenStore.getToken())
        assertEquals(1001, AuthManager.tokenStore.getUser()!!.userId)
    }

    companion object {
        /**
         * The login SDK set up as the app's start does it (also for tests on another application
         * class), with nobody logged in (AuthManager outlives a test). Android creates the
         * manifest's providers at start; Robolectric only on request.
         */
        fun startLoginSdk() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.fennenex.cifraclub.FacebookInitProvider")
            val regId = RegIDInput("reg-1", "inst-1", app.packageName, Platform.ANDROID, ClientApp.CIFRACLUB, listOf("public_profile", "email"))
            AppConfig.getInstance().initialize(app, "google-client", regId, "2.7.21 (21367)", "https://legal.example/terms",
                "https://legal.example/privacy", emptyArray(), true, true, "app", "app-id")
            AuthManager.signOut2()
        }

        /** The main screen as the launcher opens it on a later start, on its More tab. */
        fun openMoreTab(): NavigationActivity = moreTab().get()

        /** The same, with the controller that can close it. */
        fun moreTab(): ActivityController<NavigationActivity> {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val main = Robolectric.buildActivity(NavigationActivity::class.java, NavigationBuilder().setFlag(true).intent(app)).setup().visible()
            main.get().findViewById<View>(R.id.navigation_more)!!.performClick()
            ShadowLooper.idleMainLooper()
            return main
        }

        /** Taps the More tab's login cell and opens the screen it starts for a result (login, or the account once logged in). */
        fun NavigationActivity.tapLoginCell(): LoginCCIDActivity {
            findViewById<View>(R.id.login_content_clickable)!!.performClick()
            val started = shadowOf(this).nextStartedActivityForResult
            assertEquals(6777, started.requestCode)
            return Robolectric.buildActivity(LoginCCIDActivity::class.java, started.intent).setup().visible().get().also { ShadowLooper.idleMainLooper() }
        }

        /** Signs in and returns the code the request listener heard, or null once the login went on to fetch the user. */
        fun signIn(email: String, password: String): ApiCode? {
            var code: ApiCode? = null
            var done = false
            AuthManager.signInWithEmail(email, password, object : AuthManager.RequestListener {
                override fun onRequestResult(loginCode: ApiCode, obj: Any?) { code = loginCode; done = true }
            })
            await { done || AuthManager.loggedIn }
            return code
        }

        fun await(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertTrue("timed out", condition())
        }
    }
}
