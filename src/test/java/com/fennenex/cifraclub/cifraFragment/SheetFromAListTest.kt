package com.fennenex.cifraclub.cifraFragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.CifraActivity
import com.fennenex.cifraclub.activities.IntentReceiverActivity
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.ui.list.detail.ListDetailActivity
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.MenuNavigator
import java.time.Duration

/** A song kept in the favourites opens again from the Lists tab: its list, then its row, shows its sheet. */
@RunWith(RobolectricTestRunner::class)
class SheetFromAListTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun until(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
    private val CifraActivity.sheet get() = supportFragmentManager.findFragmentById(R.id.cifra_fragment) as CifraFragment

    @Test
    fun aSongRowInAListOpensThatSongsSheet() {
        StubServer.start()
        startLoginSdk()
        signIn("bruno@mail.example", "cavaquinho9")
        val app = RuntimeEnvironment.getApplication()
        // The heart on the song's sheet keeps it in the favourites.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.songsite.example/rio-norte/estrada-velha/")).addCategory(Intent.CATEGORY_BROWSABLE).setClass(app, IntentReceiverActivity::class.java)
        Robolectric.buildActivity(IntentReceiverActivity::class.java, link).setup()
        val first = Robolectric.buildActivity(CifraActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        until { first.get().sheet.currentCifra != null }
        first.get().findViewById<View>(R.id.favorite_button)!!.performClick()
        until { first.get().findViewById<View>(R.id.favorite_button)!!.isSelected }
        first.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val main = Robolectric.buildActivity(NavigationActivity::class.java, MenuNavigator().setDestination("MY_LISTS").intent(app)).setup()
        val favourites = app.getString(R.string.my_lists_my_favorite)
        until { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(favourites)) }.isSuccess }
        compose.onNodeWithText(favourites).performClick()
        until { shadowOf(main.get()).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(ListDetailActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val rows = detail.get().findViewById<RecyclerView>(R.id.listDetailList)!!
        until { (rows.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(rows, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()

        until { shadowOf(detail.get()).peekNextStartedActivity() != null }
        val opened = shadowOf(detail.get()).nextStartedActivity
        assertEquals(CifraActivity::class.java.name, opened.component!!.className)
        val song = Robolectric.buildActivity(CifraActivity::class.java, opened).setup().get()
        until { song.sheet.currentCifra != null }
        assertEquals("Estrada Velha", song.sheet.currentCifra!!.cifraData.song.name)
    }
}
