package com.fennenex.loginccid

import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.RegIDInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import unnamed.AppConfig
import unnamed.AuthManager
import unnamed.ClientApp
import unnamed.Platform

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun start() {
        StubServer.start()
        startLoginSdk()
    }

    @Test
    fun emailLoginChecksThePasswordAndKeepsTheSession() {
        assertEquals(ApiCode.UNAUTHORIZED, signIn("ana@mail.example", "wrong"))
        assertFalse(AuthManager.loggedIn)
        assertEquals(ApiCode.REQUIRED_USER_FIELDS, signIn("ana@mail.example", ""))

        signIn("ana@mail.example", "violao123")
        await { AuthManager.loggedIn }
        assertEquals("Ana Lima", AppConfig.getInstance().getUser()!!.name)
        assertEquals("https://static.example/avatar/u-ana.jpg", AuthManager.currentUser!!.avatarUrl)
        // The session survives a restart: the token and user come back from storage.
        assertEquals(AuthManager.accessToken, AuthManager.tokenStore.getToken())
        assertEquals(1001, AuthManager.tokenStore.getUser()!!.userId)
    }

    companion object {
        /** The login SDK set up as the app's start does it. */
        fun startLoginSdk() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // Android creates the manifest's providers at start; Robolectric only on request.
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.fennenex.cifraclub.FacebookInitProvider")
            val regId = RegIDInput("reg-1", "inst-1", app.packageName, Platform.ANDROID, ClientApp.CIFRACLUB, listOf("public_profile", "email"))
            AppConfig.getInstance().initialize(app, "google-client", regId, "2.7.21 (21367)", "https://legal.example/terms",
                "https://legal.example/privacy", emptyArray(), true, true, "app", "app-id")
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
