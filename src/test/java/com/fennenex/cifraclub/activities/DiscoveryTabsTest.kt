package com.fennenex.cifraclub.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.genres.GenresActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.fennenex.youtubewebview.views.YouTubeWebView
import stubs.StubServer
import unnamed.HomeNavigator
import unnamed.PlayerWebView
import unnamed.SearchFragment
import unnamed.SearchItem
import java.time.Duration

/** The discovery screens, reached from the main screen's bottom bar against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTabsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var main: NavigationActivity

    @Before fun openMainScreen() {
        StubServer.start()
        main = Robolectric.buildActivity(NavigationActivity::class.java, HomeNavigator().intent(RuntimeEnvironment.getApplication())).setup().visible().get()
    }

    private fun <T> await(read: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); read()?.let { return it }; Thread.sleep(50) }
        error("no result")
    }

    private fun tab(id: Int) {
        main.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the app asked for, opened as the system would. */
    private fun opened(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
    }

    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(v: View) {
        var row = v
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 5000)
    }

    @Test fun searchTabListsTheSongsAndArtistsMatchingTheTypedWords() {
        tab(R.id.navigation_search)
        val view = (main.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment).requireView()
        val list = view.findViewById<ListView>(R.id.list_view)!!
        await { list.adapter } // the history, loaded first
        view.findViewById<com.fennenex.utillibrary.CustomViews.SearchToolbar>(R.id.toolbar)!!.searchEditTextView.setText("clara")
        val found = await { (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? SearchItem }.takeIf { it.isNotEmpty() } }
        // The artist, then songs whose name or artist has the word.
        assertEquals(setOf("Clara Vento", "Folha Seca", "Noite Clara", "Sol de Inverno"), found.map { it.songName ?: it.artistName }.toSet())
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test fun homeTabListsTheTopSongsAndArtistsOfAllGenres() {
        val list = main.findViewById<RecyclerView>(R.id.mainRecycler)!!
        val shown = await { texts(laidOut(list)).map { it.text.toString() }.takeIf { "Rio Norte" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Folha Seca", "Mar Aberto", "Clara Vento")))
    }

    @Test fun moreTabOpensTheGenresAndAGenrePageWhoseLessonPlaysFullScreen() {
        tab(R.id.navigation_more)
        val more = laidOut(main.findViewById(R.id.more_list)!!)
        click(texts(more).first { it.text == main.getString(R.string.genres) })
        val genres = opened(main) as GenresActivity
        await { compose.onAllNodesWithText("Rock").fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodesWithText("Rock")[0].performClick()
        val page = opened(genres) as GenreActivity
        assertEquals("Rock", page.supportActionBar!!.title)
        val list = page.findViewById<RecyclerView>(R.id.mainRecycler)!!
        val lesson = "Mar Aberto: guitar lesson"
        val shown = await { texts(laidOut(list)).takeIf { t -> t.any { it.text == lesson } } }
        assertTrue(shown.map { it.text.toString() }.containsAll(listOf("Mar Aberto", "Noite Clara")))
        assertEquals(View.GONE, page.progressBar.visibility)

        click(shown.first { it.text == lesson })
        val video = opened(page) as YouTubeVideoActivity
        val web = YouTubeWebView::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(video.playerView) as PlayerWebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("videoId: 'vl501'"))
    }

    @Test fun academyTabSendsToTheAcademyAppsStorePageWhenItIsNotInstalled() {
        tab(R.id.navigation_academy)
        compose.onNodeWithText(main.getString(R.string.academy_button_download)).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().contains(main.getString(R.string.package_cifra_club_academy)))
    }

    private fun topList(entry: Int, names: Set<String>): List<String> {
        tab(R.id.navigation_more)
        click(texts(laidOut(main.findViewById(R.id.more_list)!!)).first { it.text == main.getString(entry) })
        val list = opened(main).findViewById<RecyclerView>(R.id.mainRecycler)!!
        return await { texts(laidOut(list)).map { it.text.toString() }.filter { it in names }.takeIf { it.size == names.size } }
    }

    @Test fun moreTabOpensTheTopArtistsMostPlayedFirst() {
        assertEquals(listOf("Lua Azul", "Clara Vento", "Rio Norte"), topList(R.string.top_artists, setOf("Lua Azul", "Clara Vento", "Rio Norte")))
    }

    @Test fun moreTabOpensTheTopSongsMostPlayedFirst() {
        val songs = listOf("Folha Seca", "Mar Aberto", "Ponte de Pedra", "Noite Clara", "Estrada Velha", "Sol de Inverno")
        assertEquals(songs, topList(R.string.top_cifras, songs.toSet()))
    }
}
