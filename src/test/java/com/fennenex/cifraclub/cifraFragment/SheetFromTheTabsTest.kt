package com.fennenex.cifraclub.cifraFragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.CifraActivity
import com.fennenex.cifraclub.activities.IntentReceiverActivity
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity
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
import com.fennenex.utillibrary.CustomViews.SearchToolbar
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.Config
import unnamed.ArtistIntentBuilder
import unnamed.ClickDebouncer
import unnamed.InstrumentType
import unnamed.HomeNavigator
import unnamed.MenuNavigator
import unnamed.SearchFragment
import unnamed.SearchItem
import java.time.Duration

/** A song opened from the app's screens shows its sheet: a search hit, a row of a list, an artist's song under an instrument filter. */
@RunWith(RobolectricTestRunner::class)
class SheetFromTheTabsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun until(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
    private val CifraActivity.sheet get() = supportFragmentManager.findFragmentById(R.id.cifra_fragment) as CifraFragment

    /** The sheet a screen opened, once it shows: its song's name. */
    private fun sheetOpenedBy(from: android.app.Activity): String {
        until { shadowOf(from).peekNextStartedActivity() != null }
        val opened = shadowOf(from).nextStartedActivity
        assertEquals(CifraActivity::class.java.name, opened.component!!.className)
        val song = Robolectric.buildActivity(CifraActivity::class.java, opened).setup().get()
        until { song.sheet.currentCifra != null }
        return song.sheet.currentCifra!!.cifraData.song.name
    }

    @Test
    fun aSongFoundInTheSearchTabOpensItsSheet() {
        StubServer.start()
        val main = Robolectric.buildActivity(NavigationActivity::class.java, HomeNavigator().intent(RuntimeEnvironment.getApplication())).setup().get()
        main.findViewById<View>(R.id.navigation_search)!!.performClick()
        val search = (main.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment).requireView()
        val list = search.findViewById<ListView>(R.id.list_view)!!
        until { list.adapter != null }
        search.findViewById<SearchToolbar>(R.id.toolbar)!!.searchEditTextView.setText("folha")
        until { (0 until list.adapter.count).any { (list.adapter.getItem(it) as? SearchItem)?.songName == "Folha Seca" } }
        until { !ClickDebouncer.debouncing }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10)) // past the opener's double-tap window
        list.adapter.getView((0 until list.adapter.count).first { (list.adapter.getItem(it) as? SearchItem)?.songName == "Folha Seca" }, null, list).performClick()
        assertEquals("Folha Seca", sheetOpenedBy(main))
    }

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

        assertEquals("Estrada Velha", sheetOpenedBy(detail.get()))
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun anArtistsSongFilteredByUkuleleOpensItsSheetForUkulele() {
        StubServer.start()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ArtistIntentBuilder().withArtistUrl("lua-azul").withBypassDebounce(true).start(host)
        val artist = Robolectric.buildActivity(ArtistActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        until { compose.onAllNodesWithText("Ukulele").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ukulele").performClick()
        compose.onNodeWithText("Mar Aberto").performClick()
        until { shadowOf(artist).peekNextStartedActivity() != null }
        val song = Robolectric.buildActivity(CifraActivity::class.java, shadowOf(artist).nextStartedActivity).setup().get()
        until { song.sheet.currentCifra != null }
        assertEquals("Mar Aberto" to InstrumentType.UKULELE, song.sheet.currentCifra!!.let { it.cifraData.song.name to it.tuning.instrument })
    }
}
