package com.fennenex.cifraclubpatrocine

import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineApiResponse
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineType
import com.fennenex.cifraclubpatrocine.Backend.API.PostPatrocineValidate
import com.fennenex.cifraclubpatrocine.Backend.API.YoutubeIdPost
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import unnamed.AuthManager
import unnamed.FragmentTag
import unnamed.Subscription
import unnamed.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class SponsorTest {
    private fun validate(token: String) =
        PostPatrocineValidate(null, PatrocineType.GOOGLE_PLAY, token, true, "com.fennenex.cifraclub", "yearly", null).execute().get()!!

    @Test
    fun purchasesLinkToOneAccountAndYoutubeMembershipIsChecked() {
        StubServer.start()
        startLoginSdk()
        AuthManager.signOut2()
        signIn("bruno@mail.example", "cavaquinho9")
        await { AuthManager.loggedIn }

        val linked = validate("gp-token-ana-monthly")
        assertEquals(PatrocineApiResponse.ALREADY_LINKED, linked.patrocineApiResponse)
        assertEquals("ana@mail.example", linked.linkedAccount!!.oldAccount!!.email)
        assertEquals(PatrocineApiResponse.ERROR, validate("gp-token-unknown").patrocineApiResponse)
        assertEquals(PatrocineApiResponse.SUCCESS, validate("gp-token-unlinked-yearly").patrocineApiResponse)

        val answers = mutableListOf<Boolean>()
        YoutubeIdPost("UC-member-channel").executeRequest { success, _ -> answers += success }
        YoutubeIdPost("UC-other").executeRequest { success, _ -> answers += success }
        YoutubeIdPost("").executeRequest { success, _ -> answers += success }
        await { answers.size == 3 }
        assertEquals(setOf(true, false), answers.toSet())
        assertEquals(1, answers.count { it })
    }

    @Test
    fun linkingAPurchaseThanksOrOffersToMoveItFromTheOtherAccount() {
        StubServer.start()
        startLoginSdk()
        signIn("bruno@mail.example", "cavaquinho9")
        await { AuthManager.loggedIn }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = SubscriptionManager.getInstance()
        fun link(token: String, product: String, dialog: String) {
            // The app sends the purchase's order id as the token the server knows it by.
            manager.saveSubscription(Subscription().apply { setProductId(product); setGpa(token); setApp(activity.packageName) })
            manager.linkPatrocineAccount(activity)
            await { activity.supportFragmentManager.findFragmentByTag(dialog) != null }
        }
        link("gp-token-ana-monthly", "monthly", "UNLINK_LOGIN")
        link("gp-token-unlinked-yearly", "yearly", FragmentTag.THANKS.name)
    }
}
