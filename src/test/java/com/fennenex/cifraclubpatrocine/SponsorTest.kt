package com.fennenex.cifraclubpatrocine

import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineApiResponse
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineType
import com.fennenex.cifraclubpatrocine.Backend.API.PostPatrocineValidate
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import unnamed.AuthManager
import unnamed.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class SponsorTest {
    private fun validate(token: String) =
        PostPatrocineValidate(null, PatrocineType.GOOGLE_PLAY, token, false, "com.fennenex.cifraclub", "yearly", null).execute().get()!!

    @Test
    fun purchasesLinkToOneAccountAndYoutubeMembershipIsChecked() {
        startLoginSdk()
        AuthManager.signOut2()
        signIn("bruno@mail.example", "cavaquinho9")
        await { AuthManager.loggedIn }

        val linked = validate("gp-token-ana-monthly")
        assertEquals(PatrocineApiResponse.ALREADY_LINKED, linked.patrocineApiResponse)
        assertEquals("ana@mail.example", linked.linkedAccount!!.oldAccount!!.email)
        assertEquals(PatrocineApiResponse.ERROR, validate("gp-token-unknown").patrocineApiResponse)
        assertEquals(PatrocineApiResponse.SUCCESS, validate("gp-token-unlinked-yearly").patrocineApiResponse)
        // A linked purchase still makes no account sponsored: the server's Pro check refuses.
        assertEquals(false, runBlocking { SubscriptionManager.getInstance().isUserSponsored() })

        // The channel id the YouTube sign-in found, posted as the app posts it: only a member's is kept.
        val manager = SubscriptionManager.getInstance()
        val answers = mutableListOf<Boolean>()
        manager.postYoutubeId("UC-member-channel") { success, _ -> answers += success }
        await { answers.size == 1 }
        manager.postYoutubeId("UC-other") { success, _ -> answers += success }
        manager.postYoutubeId("") { success, _ -> answers += success }
        await { answers.size == 3 }
        assertEquals(listOf(true, false, false), answers)
        assertEquals("UC-member-channel", manager.getYoutubeId())
    }

}
