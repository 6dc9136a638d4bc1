package com.fennenex.loginccid

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.IntentReceiverActivity
import com.fennenex.cifraclub.activities.ListSharedActivity
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import com.fennenex.loginccid.LoginTest.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import unnamed.LoginPromptDialog

@RunWith(RobolectricTestRunner::class)
class LoginPromptTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aPrivateSharedListsLinkPromptsForLoginAndOpensItOnlyOnConfirm() {
        StubServer.start()
        LoginTest.startLoginSdk()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.chordsite.example/musico/3/repertorio/502/")).addCategory(Intent.CATEGORY_BROWSABLE)
        Robolectric.buildActivity(IntentReceiverActivity::class.java, link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)).setup()
        val list = Robolectric.buildActivity(ListSharedActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val login = app.getString(R.string.login)
        fun prompt(button: Int) {
            await { compose.onAllNodesWithText(login).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(login).performClick()
            ShadowLooper.idleMainLooper()
            (list.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginPromptDialog).dialog!!.findViewById<View>(button)!!.performClick()
            ShadowLooper.idleMainLooper()
        }
        prompt(R.id.cancelButton)
        assertTrue(generateSequence { shadowOf(list).nextStartedActivityForResult }.none { it.requestCode == 6777 })
        prompt(R.id.confirmButton)
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(LoginCCIDActivity::class.java.name, started.intent.component!!.className)
        assertEquals(6777, started.requestCode)
    }
}
