package com.fennenex.cifraclub.activities

import android.Manifest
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
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ClickDebouncer
import unnamed.HomeNavigator
import unnamed.RemoteConfig
import unnamed.SearchFragment
import unnamed.SearchItem
import unnamed.SelectMoreGenreDialog
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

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

    /** A tap a moment after the last screen opened (the app ignores taps within a second of one). */
    private fun later() = await { ClickDebouncer.debouncing.takeIf { !it } }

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

    private fun searchView() = (main.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment).requireView()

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

    // A phone's height, so the artist's page shows its albums below its songs.
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun searchTabFindsTheTypedWordsAndOpensTheArtistFoundAndItsAlbum() {
        tab(R.id.navigation_search)
        val view = searchView()
        val list = view.findViewById<ListView>(R.id.list_view)!!
        await { list.adapter } // the history, loaded first
        view.findViewById<com.fennenex.utillibrary.CustomViews.SearchToolbar>(R.id.toolbar)!!.searchEditTextView.setText("clara")
        val found = await { (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? SearchItem }.takeIf { it.isNotEmpty() } }
        // The artist, then songs whose name or artist has the word.
        assertEquals(setOf("Clara Vento", "Folha Seca", "Noite Clara", "Sol de Inverno"), found.map { it.songName ?: it.artistName }.toSet())
        assertEquals(View.VISIBLE, list.visibility)

        // The artist's row opens the artist's page, and its album the album's tracks.
        later()
        list.adapter.getView(found.indexOfFirst { it.songName == "Clara Vento" }, null, list).performClick()
        assertEquals("clara-vento", (opened(main) as ArtistActivity).intent.getStringExtra("artistUrl"))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Campo Aberto").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sertanejo").assertExists()
        compose.onNodeWithText("Campo Aberto").performClick()
        // The album's page: its tracks, and no more the artist's genre.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sertanejo").fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText("Sol de Inverno").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Folha Seca").assertExists()
    }

    @Test fun searchTabsMicRecognisesThePlayedSongAndOpensItsSheet() {
        // The microphone hears "Folha Seca"'s tune (the data set's notes), a quarter second a note.
        val tune = listOf(392, 440, 494, 587, 494, 440, 392, 330).flatMap { f -> (0 until 2000).map { (sin(2 * PI * f * it / 8000) * 8000).toInt() } }
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                var n = 0
                while (n + 1 < size && at < tune.size) { val v = tune[at++]; data[offset + n++] = v.toByte(); data[offset + n++] = (v shr 8).toByte() }
                return if (n == 0) -1 else n
            }
        })
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        DaggerAppComponent.from(main).remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.ACR_HOST to "identify.acr.example", RemoteConfig.RemoteConfigKey.ACR_KEY to "key"))
        tab(R.id.navigation_search)
        searchView().findViewById<com.fennenex.utillibrary.CustomViews.SearchToolbar>(R.id.toolbar)!!.acrView.performClick()
        val song = await { shadowOf(main).nextStartedActivity }
        assertEquals(CifraActivity::class.java.name, song.component?.className)
        assertEquals("clara-vento", song.getStringExtra("artistUrl"))
        assertEquals("Folha Seca", song.getParcelableExtra<CifraApiV2Entity>("cifra")!!.songName)
        assertTrue(song.getBooleanExtra("fromAcr", false))
    }

    @Test fun homeTabListsTheTopSongsArtistsAndLessonsAndPlaysALessonWithNoSong() {
        val list = main.findViewById<RecyclerView>(R.id.mainRecycler)!!
        val lesson = "Strumming patterns for beginners"
        val shown = await { texts(laidOut(list)).map { it.text.toString() }.takeIf { "Rio Norte" in it && lesson in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Folha Seca", "Mar Aberto", "Clara Vento")))

        later()
        click(texts(laidOut(list)).first { it.text == lesson })
        val video = opened(main) as YouTubeVideoActivity
        assertEquals("vl503", video.playerView.videoId)
        assertEquals(View.VISIBLE, video.playerView.visibility)
    }

    @Test fun homeTabsGenreBarPicksAGenreFromTheMoreGenresSheetAndShowsItsSongs() {
        val list = main.findViewById<RecyclerView>(R.id.mainRecycler)!!
        fun chips() = texts(laidOut(list)).filterIsInstance<Chip>()
        await { chips().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Todos", "Rock", "MPB", "Sertanejo", "Mais"), chips().map { it.text.toString() })
        chips().last().performClick()
        val sheet = await { main.supportFragmentManager.findFragmentByTag("select_genre_bottom_sheet") as SelectMoreGenreDialog? }
        val genres = await { sheet.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        val rows = laidOut(genres).children.toList()
        // Top genres by hits, a separator, then all genres by name.
        assertEquals(listOf("Rock", "Sertanejo", null, "MPB", "Rock", "Sertanejo"), rows.map { it.findViewById<TextView>(R.id.text)?.text?.toString() })
        rows[3].performClick()
        val shown = await { texts(laidOut(list)).map { it.text.toString() }.takeIf { "Estrada Velha" in it } }
        assertTrue(shown.toString(), "Ponte de Pedra" in shown && "Mar Aberto" !in shown)
        assertEquals("MPB", chips().first { it.isChecked }.text.toString())
    }

    @Test fun moreTabOpensTheGenresAndAGenrePageWithItsSongs() {
        tab(R.id.navigation_more)
        click(texts(laidOut(main.findViewById(R.id.more_list)!!)).first { it.text == main.getString(R.string.genres) })
        val genres = opened(main) as GenresActivity
        await { compose.onAllNodesWithText("MPB").fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText("MPB").performClick()
        val page = opened(genres) as GenreActivity
        assertEquals("MPB", page.supportActionBar!!.title)
        val list = page.findViewById<RecyclerView>(R.id.mainRecycler)!!
        val shown = await { texts(laidOut(list)).map { it.text.toString() }.takeIf { "Estrada Velha" in it } }
        assertTrue(shown.toString(), "Ponte de Pedra" in shown && "Mar Aberto" !in shown)
        assertEquals(View.GONE, page.progressBar.visibility)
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
