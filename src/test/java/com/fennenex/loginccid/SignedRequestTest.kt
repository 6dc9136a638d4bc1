package com.fennenex.loginccid

import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import java.security.MessageDigest
import java.util.Base64
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import unnamed.AuthManager

@RunWith(RobolectricTestRunner::class)
class SignedRequestTest {
    private var seen: StubServer.Request? = null

    @Test
    fun theAppsV3CallsAreSignedAndCarryTheSessionJwtOnlyWhileLoggedIn() {
        StubServer.start()
        StubServer.route("api.chordsapp.example", "/v3/signed", StubServer.Handler { seen = it; StubServer.Response.json("{}") })
        startLoginSdk()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val client = DaggerAppComponent.from(app).chordsAppRetrofit().callFactory()
        val get = { client.newCall(Request.Builder().url("https://api.chordsapp.example/v3/signed?q=1").build()).execute().close() }

        signIn("ana@mail.example", "violao123")
        await { AuthManager.loggedIn }
        ShadowLooper.idleMainLooper()
        get()
        val expires = seen!!.header("X-Expires")
        val md5 = MessageDigest.getInstance("MD5").digest("YOUR_SIGNING_KEY/v3/signed?q=1$expires".toByteArray())
        assertEquals("AcmeSoft " + Base64.getUrlEncoder().withoutPadding().encodeToString(md5), seen!!.header("Authorization"))
        assertEquals(AuthManager.accessToken, seen!!.header("X-Authorization"))

        AuthManager.signOut2()
        ShadowLooper.idleMainLooper()
        get()
        assertNull(seen!!.header("X-Authorization"))
    }
}
