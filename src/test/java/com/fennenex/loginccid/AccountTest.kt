package com.fennenex.loginccid

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.API.GraphQLAPI
import com.fennenex.loginccid.Backend.API.SignUpApiRequest
import com.fennenex.loginccid.Backend.API.UpdateUserImageApiRequest
import com.fennenex.loginccid.Backend.CityData
import com.fennenex.loginccid.Backend.CitySearchManager
import com.fennenex.loginccid.Backend.SignUpData
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import unnamed.AuthManager
import unnamed.CitySearchError
import unnamed.SocialProvider
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun start() {
        StubServer.start()
        startLoginSdk()
        AuthManager.signOut2()
    }

    @Test
    fun signUpWithACitySuggestionLogsTheNewUserIn() {
        var cities: List<CityData>? = null
        CitySearchManager(object : CitySearchManager.CitySearchListener {
            override fun onCitySearchResult(list: ArrayList<CityData>?, error: CitySearchError) { cities = list }
        }).search("Sa")
        await { cities != null }
        assertEquals(listOf("Sao Paulo / SP", "Santos / SP"), cities!!.map { it.text })

        val data = SignUpData().apply {
            name = "Carla Dias"; email = "carla@mail.example"; password = "pandeiro7"
            day = 9; month = 6; year = 1999; countryID = 1; cityID = cities!![1].id
        }
        var result: Pair<UserProfile, ApiCode>? = null
        val listener = object : SignUpApiRequest.OnSignUpListener {
            override fun onSignUpResult(user: UserProfile, error: ApiCode) { result = user to error }
        }
        SignUpApiRequest(data, app, listener).run()
        await { result != null }
        assertEquals(ApiCode.NO_ERROR, result!!.second)
        assertEquals("Santos", result!!.first.cityName)
        assertTrue(AuthManager.loggedIn)

        result = null
        SignUpApiRequest(data, app, listener).run()
        await { result != null }
        assertEquals(ApiCode.DUPLICATED_EMAIL, result!!.second)
    }

    @Test
    fun providerTokensLogInTheirUser() {
        AuthManager.signInWithGoogleToken("google-token-ana")
        await { AuthManager.loggedIn }
        assertEquals("ana@mail.example", AuthManager.currentUser!!.email)
        AuthManager.signOut2()
        assertFalse(AuthManager.loggedIn)
        assertNull(AuthManager.tokenStore.getToken())

        AuthManager.signInWithFacebookToken("facebook-token-ana")
        await { AuthManager.loggedIn }
        AuthManager.signOut2()
        AuthManager.onMessage("apple-code", "apple-token-ana")
        await { AuthManager.loggedIn }
        assertEquals(1001, AuthManager.currentUser!!.userId)
    }

    @Test
    fun accountChangesNeedTheSessionAndThePassword() {
        signIn("bruno@mail.example", "cavaquinho9")
        await { AuthManager.loggedIn }

        var picture: UserProfile? = null
        val file = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        UpdateUserImageApiRequest(Uri.fromFile(file), null, null, app, object : UpdateUserImageApiRequest.OnUserImageListener {
            override fun onUserImageResult(userData: UserProfile, error: CitySearchError) { picture = userData }
        }).run()
        await { picture != null }
        assertTrue(picture!!.imageChanged)
        assertTrue(picture!!.avatarUrl.startsWith("https://static.example/u-bruno/avatar-"))

        assertEquals(ApiCode.INVALID_USER_PASSWORD, call { GraphQLAPI.changePassword("nope", "violino22", it) })
        assertEquals(ApiCode.NO_ERROR, call { GraphQLAPI.changePassword("cavaquinho9", "violino22", it) })
        assertEquals(ApiCode.USER_NOT_FOUND, call { GraphQLAPI.recoverPassword("nobody@mail.example", it) })
        assertEquals(ApiCode.INVALID_USER_PASSWORD, call { GraphQLAPI.removeAccount("cavaquinho9", it) })
        assertEquals(ApiCode.NO_ERROR, call { GraphQLAPI.removeAccount("violino22", it) })

        AuthManager.signOut2()
        assertEquals(ApiCode.UNAUTHORIZED, signIn("bruno@mail.example", "violino22"))
    }

    private fun call(request: (GraphQLAPI.GraphQLAPIInterface) -> Unit): ApiCode {
        var code: ApiCode? = null
        request(object : GraphQLAPI.GraphQLAPIInterface {
            override fun onRequestResult(code2: ApiCode, result: Any) { code = code2 }
        })
        await { code != null }
        return code!!
    }
}
