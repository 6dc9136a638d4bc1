package com.fennenex.cifraclub.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.LoginTest.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** A shared list's link opens the shared list screen, which shows the server's songbook, or says it is private. */
@RunWith(RobolectricTestRunner::class)
class ListSharedLinkTest {
    private fun open(id: Int): ListSharedActivity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.chordsite.example/musico/12/repertorio/$id/")).addCategory(Intent.CATEGORY_BROWSABLE)
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Robolectric.buildActivity(IntentReceiverActivity::class.java, link).setup()
        return Robolectric.buildActivity(ListSharedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun ListSharedActivity.shows(text: String) =
        await { ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }

    @Test
    fun aSharedListsLinkShowsItsSongsAndAPrivateOneSaysSo() {
        StubServer.start()
        open(501).apply { shows("Rock na estrada"); shows("Mar Aberto"); shows("Estrada Velha") }
        val private = open(502)
        await { private.requireViewById<View>(R.id.private_list_shared).isShown }
        assertEquals(View.GONE, private.requireViewById<View>(R.id.error_list).visibility)
    }
}
