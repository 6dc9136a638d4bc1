package com.fennenex.cifraclub.activities

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.preference.PreferenceManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.TestCifraClubApp
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity
import com.fennenex.cifraclub.presentation.screens.genres.GenresActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.android.controller.ActivityController
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import com.fennenex.cifraclub.home.ui.topArtists.TopArtistsActivity
import com.fennenex.cifraclub.home.ui.topCifras.TopCifrasActivity
import stubs.DiscoveryRoutes
import com.fennenex.loginccid.Activities.LoginCCIDActivity
import com.fennenex.loginccid.LoginTest
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.AppConfig
import unnamed.CifraNavigator
import unnamed.ClickDebouncer
import unnamed.InstructorType
import unnamed.HomeNavigator
import unnamed.RemoteConfig
import unnamed.SearchFragment
import unnamed.SearchItem
import unnamed.SelectMoreGenreDialog
import unnamed.SongListRepository
import unnamed.SongListRepository2
import unnamed.DefaultListFactory
import unnamed.ListType
import com.fennenex.cifraclub.database.domain.models.old.SongList
import unnamed.onWorker
import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** The discovery screens, reached from the main screen's bottom bar against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTabsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var mainScreen: ActivityController<NavigationActivity>
    private lateinit var main: NavigationActivity

    @Before fun openMainScreen() {
        StubServer.start()
        // The sheet opener keeps its last open for the process, by the app's clock, which each test starts again.
        CifraNavigator::class.java.getDeclaredField("lastStart").apply { isAccessible = true }.setLong(null, -1000L)
        // The remote values the app's start fetches land before the main screen reads them.
        TestCifraClubApp.remoteValue(RemoteConfig.RemoteConfigKey.ACR_HOST)
        mainScreen = Robolectric.buildActivity(NavigationActivity::class.java, HomeNavigator().intent(RuntimeEnvironment.getApplication())).setup().visible()
        main = mainScreen.get()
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

    /** Finds the artist in the search tab and taps its row: the artist page's intent. */
    private fun artistFromSearch(word: String, artist: String): Intent {
        tab(R.id.navigation_search)
        val view = searchView()
        val list = view.findViewById<ListView>(R.id.list_view)!!
        await { list.adapter } // the history, loaded first
        view.findViewById<com.fennenex.utillibrary.CustomViews.SearchToolbar>(R.id.toolbar)!!.searchEditTextView.setText(word)
        val found = await { (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? SearchItem }.takeIf { it.isNotEmpty() } }
        later()
        list.adapter.getView(found.indexOfFirst { it.songName == artist }, null, list).performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun shown(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The sheet the song or album screen asked for (the sheet opener drops a second open within a second by the app's clock). */
    private fun sheetOpened(from: Activity): Intent {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    // A phone's height, so the artist's page shows its albums below its songs.
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun searchTabFindsTheTypedWordsAndOpensTheArtistFoundAndItsAlbumsTrack() {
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
        val artist = opened(main) as ArtistActivity
        assertEquals("clara-vento", artist.intent.getStringExtra("artistUrl"))
        shown("Campo Aberto")
        compose.onNodeWithText("Sertanejo").assertExists()
        compose.onNodeWithText("Campo Aberto").performClick()
        // The album's page: its tracks, and no more the artist's genre.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sertanejo").fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText("Sol de Inverno").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Folha Seca").performClick()
        val song = sheetOpened(artist)
        assertEquals(CifraActivity::class.java.name, song.component?.className)
        assertEquals(listOf("clara-vento", "folha-seca"), listOf(song.getStringExtra("artistUrl"), song.getStringExtra("songUrl")))
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun anAlbumsSiteLinkOpensThatAlbum() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.songsite.example/rio-norte/discografia/caminhos/"))
        val receiver = Robolectric.buildActivity(IntentReceiverActivity::class.java, link).setup().get()
        assertEquals("caminhos", (opened(receiver) as ArtistActivity).intent.getStringExtra("albumUrl"))
        // The album's tracks, not the artist's page (its genre).
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ponte de Pedra").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("MPB").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Caminhos").assertExists()
    }

    @Test fun artistPagesFanButtonMakesTheSignedInUserAFanOnTheServerAndShareSendsItsLink() {
        LoginTest.signIn("ana@mail.example", "violao123")
        val intent = artistFromSearch("norte", "Rio Norte")
        fun fanButton(fan: Boolean) = main.getString(if (fan) R.string.unfavorite_artist else R.string.favorite_artist)
        fun showsFan(fan: Boolean) = compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(fanButton(fan)).fetchSemanticsNodes().isNotEmpty() }
        val page = Robolectric.buildActivity(ArtistActivity::class.java, intent).setup()
        shown("Ponte de Pedra")
        compose.onNodeWithContentDescription(fanButton(false)).performClick()
        showsFan(true)
        assertTrue(StubServer.calls().any { it.contains("/v3/artist/rio-norte/favorite") })
        page.pause().stop().destroy()
        // The page opened again asks the server: the user is a fan.
        val again = Robolectric.buildActivity(ArtistActivity::class.java, intent).setup().get()
        shown("Ponte de Pedra")
        showsFan(true)
        compose.onNodeWithContentDescription(fanButton(true)).performClick()
        showsFan(false)
        // Its share button sends the artist's link.
        compose.onNodeWithContentDescription(main.getString(R.string.share)).performClick()
        val share = await { shadowOf(again).nextStartedActivity }
        assertEquals("https://www.songsite.example/rio-norte/", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun artistsSongAndAlbumOptionsShareTheirLinksAndSaveTheSongOnceSignedIn() {
        LoginTest.startLoginSdk() // signed out
        val artist = Robolectric.buildActivity(ArtistActivity::class.java, artistFromSearch("azul", "Lua Azul")).setup().get()
        shown("Mar Aberto")
        fun option(row: Int, name: Int): Intent {
            compose.onAllNodesWithContentDescription(main.getString(R.string.ac_more_options))[row].performClick()
            shown(main.getString(name))
            compose.onNodeWithText(main.getString(name)).performClick()
            return await { shadowOf(artist).nextStartedActivity }
        }
        // The songs by hits: "Mar Aberto" first.
        val share = option(0, R.string.share)
        assertEquals("https://www.chordsite.example/lua-azul/mar-aberto/", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Signed out, with no list to lose: saving opens the login.
        assertEquals(LoginCCIDActivity::class.java.name, option(1, R.string.save_to_list).component?.className)
        // Signed in, saving offers the user's lists: the favourites keep the song. The fixed lists are
        // made once a process and each test has a new database: made here, not by the save and this
        // test's read at once.
        LoginTest.signIn("ana@mail.example", "violao123")
        val favourites = onWorker { DefaultListFactory().defaultList().id }
        compose.onAllNodesWithContentDescription(main.getString(R.string.ac_more_options))[0].performClick()
        shown(main.getString(R.string.save_to_list))
        compose.onNodeWithText(main.getString(R.string.save_to_list)).performClick()
        shown(main.getString(R.string.my_lists_my_favorite))
        compose.onNodeWithText(main.getString(R.string.my_lists_my_favorite)).performClick()
        await { onWorker { SongListRepository2().getListSongEntities(favourites, true, null).map { it.songName } }.takeIf { "Mar Aberto" in it } }

        // The sheet closes once the app reports the save; a tap before that lands on its scrim.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(main.getString(R.string.my_lists_my_favorite)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Horizonte").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Rock").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription(main.getString(R.string.share)).performClick()
        shown(main.getString(R.string.share))
        compose.onNodeWithText(main.getString(R.string.share)).performClick()
        val album = await { shadowOf(artist).nextStartedActivity }
        assertEquals("https://www.songsite.example/lua-azul/discografia/horizonte/", album.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun searchTabShowsTheSearchHistoryAndClearsIt() {
        onWorker {
            // The fixed lists are made once a process; each test has a new database.
            if (SongListRepository.getFirstListByType(ListType.SEARCH_RECENT.idLocal) == null) SongListRepository.saveList(SongList(ListType.SEARCH_RECENT))
            SongListRepository2().addToSearchRecent(CifraApiV2Entity("1011", "Mar Aberto", "mar-aberto").apply { song.id = "101"; song.artist = ArtistApiV2Entity("1", "Lua Azul", "lua-azul") })
        }
        tab(R.id.navigation_search)
        val list = searchView().findViewById<ListView>(R.id.list_view)!!
        val history = await { list.adapter?.takeIf { it.count > 0 } }
        assertEquals("Mar Aberto", (history.getItem(0) as SearchItem).songName)
        // Its last row clears it, on screen and in the database.
        history.getView(history.count - 1, null, list).performClick()
        await { list.adapter.count.takeIf { it == 0 } }
        assertTrue(onWorker { SongListRepository2().searchRecentSongs }.isEmpty())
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
        tab(R.id.navigation_search)
        searchView().findViewById<com.fennenex.utillibrary.CustomViews.SearchToolbar>(R.id.toolbar)!!.acrView.performClick()
        val song = await { shadowOf(main).nextStartedActivity }
        assertEquals(CifraActivity::class.java.name, song.component?.className)
        assertEquals("clara-vento", song.getStringExtra("artistUrl"))
        assertEquals("Folha Seca", song.getParcelableExtra<CifraApiV2Entity>("cifra")!!.songName)
        assertTrue(song.getBooleanExtra("fromAcr", false))
    }

    @Test fun searchTabsMicOffersProInsteadOnceAFreeUsersRecognitionsOfTheMonthAreUsed() {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("acrIdentifyLimitCountKey", 5).commit()
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tab(R.id.navigation_search)
        searchView().findViewById<com.fennenex.utillibrary.CustomViews.SearchToolbar>(R.id.toolbar)!!.acrView.performClick()
        await { main.supportFragmentManager.findFragmentByTag("ACRProDialog") }
        assertTrue(StubServer.calls().none { it.contains("/v1/identify") })
    }

    @Test fun homeTabListsTheTopSongsArtistsAndLessonsAndPlaysThem() {
        val list = main.findViewById<RecyclerView>(R.id.mainRecycler)!!
        val lesson = "Strumming patterns for beginners"
        val shown = await { texts(laidOut(list)).map { it.text.toString() }.takeIf { "Rio Norte" in it && lesson in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Folha Seca", "Mar Aberto", "Clara Vento")))

        later()
        click(texts(laidOut(list)).first { it.text == lesson })
        val video = opened(main) as YouTubeVideoActivity
        assertEquals("vl503", video.playerView.videoId)
        assertEquals(View.VISIBLE, video.playerView.visibility)
        // A song's lesson plays on the song's sheet.
        later()
        click(texts(laidOut(list)).first { it.text == "Mar Aberto: guitar lesson" })
        val sheet = shadowOf(main).nextStartedActivity
        assertEquals(listOf("mar-aberto", "vl501"), listOf(sheet.getStringExtra("songUrl"), sheet.getStringExtra("videoId")))
        assertTrue(sheet.getBooleanExtra("autoplay", false))
    }

    @Test fun homeTabsBannerSeeMoreRowsAndHeaderOpenTheirScreens() {
        LoginTest.startLoginSdk() // signed out
        val list = main.findViewById<RecyclerView>(R.id.mainRecycler)!!
        fun tap(text: String, last: Boolean = false): Intent {
            later()
            ShadowSystemClock.advanceBy(Duration.ofMinutes(10)) // past the sheet opener's debounce
            click(await { texts(laidOut(list)).filter { it.text == text }.let { if (last) it.lastOrNull() else it.firstOrNull() } })
            return shadowOf(main).nextStartedActivity
        }
        // The banner links to an album: its artist's page, on the album.
        val banner = tap("Campo Aberto")
        assertEquals(listOf("clara-vento", "campo-aberto"), listOf(banner.getStringExtra("artistUrl"), banner.getStringExtra("albumUrl")))
        // A top song opens its sheet; a top artist (after the songs, which name theirs), the artist's page.
        assertEquals("folha-seca", tap("Folha Seca").getStringExtra("songUrl"))
        assertEquals("rio-norte", tap("Rio Norte", last = true).getStringExtra("artistUrl"))
        assertEquals(TopCifrasActivity::class.java.name, tap(main.getString(R.string.home_more_cifras)).component?.className)
        assertEquals(TopArtistsActivity::class.java.name, tap(main.getString(R.string.home_more_artists)).component?.className)
        // The header's profile button, signed out: the login.
        main.findViewById<View>(R.id.profileButton)!!.performClick()
        assertEquals(LoginCCIDActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test fun homeHeaderShowsTheSignedInUsersAccountAndLogsOut() {
        LoginTest.startLoginSdk()
        LoginTest.signIn("ana@mail.example", "violao123")
        val loginIcon = main.findViewById<View>(R.id.loginIcon)!!
        await { loginIcon.takeIf { it.visibility == View.GONE } }
        main.findViewById<View>(R.id.profileButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.any { it.text == "Ana Lima" })
        sheet.first { it.text == main.getString(R.string.my_lists_logout_warning_confirm) }.performClick()
        await { loginIcon.takeIf { it.visibility == View.VISIBLE } }
        assertFalse(AppConfig.getInstance().isLoggedIn())
    }

    @Test fun homesOfferBannerSignsTheTypedAddressUpForTheOffersNews() {
        fun openSignUp() {
            shown(main.getString(R.string.black_friday_banner))
            compose.onNodeWithText(main.getString(R.string.black_friday_banner)).performClick()
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        }
        openSignUp()
        // Turned (made again) with the sign-up open: it closes, and the banner opens it again.
        main = mainScreen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("black_friday_dialog"))
        openSignUp()
        compose.onNode(hasSetTextAction()).performTextInput("ana@mail.example")
        compose.onNodeWithText(main.getString(R.string.black_friday_button_text)).performClick()
        await { main.supportFragmentManager.findFragmentByTag("success_dialog") }
        assertTrue(DiscoveryRoutes.PROMO_EMAILS.contains("ana@mail.example"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.blackFridayBanner)!!.visibility)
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
        val shown = await { texts(laidOut(list)).map { it.text.toString() }.takeIf { "Estrada Velha" in it && "Mar Aberto" !in it } }
        assertTrue(shown.toString(), "Ponte de Pedra" in shown)
        assertEquals("MPB", chips().first { it.isChecked }.text.toString())
    }

    @Test fun moreTabOpensTheGenresAndAGenrePageWithItsSongsAndSearch() {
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
        // Its search button opens the search on a screen of its own.
        shadowOf(page).clickMenuItem(R.id.search)
        val search = opened(page) as SearchActivity
        assertTrue(search.supportFragmentManager.findFragmentById(R.id.container) is SearchFragment)
    }

    @Test fun academyTabSendsToTheAcademyAppsStorePageWhenItIsNotInstalled() {
        tab(R.id.navigation_academy)
        compose.onNodeWithText(main.getString(R.string.academy_button_download)).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().contains(main.getString(R.string.package_cifra_club_academy)))
    }

    @Test fun academyTabShowsTheConfiguredCoursesAndOpensTheInstalledAcademyApp() {
        val academy = ComponentName(main.getString(R.string.package_cifra_club_academy), "academy.Main")
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(academy)
            addIntentFilterForActivity(academy, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        tab(R.id.navigation_academy)
        shown(main.getString(InstructorType.DRUMS.text))
        shown(main.getString(InstructorType.GUITAR.text))
        compose.onNodeWithText(main.getString(R.string.academy_button_open)).performClick()
        assertEquals(academy.packageName, shadowOf(main).nextStartedActivity.component?.packageName)
    }

    private lateinit var topScreen: RecyclerView

    private fun topList(entry: Int, names: Set<String>): List<String> {
        tab(R.id.navigation_more)
        click(texts(laidOut(main.findViewById(R.id.more_list)!!)).first { it.text == main.getString(entry) })
        val list = opened(main).findViewById<RecyclerView>(R.id.mainRecycler)!!.also { topScreen = it }
        return await { texts(laidOut(list)).map { it.text.toString() }.filter { it in names }.takeIf { it.size == names.size } }
    }

    @Test fun moreTabOpensTheTopArtistsMostPlayedFirst() {
        assertEquals(listOf("Lua Azul", "Clara Vento", "Rio Norte"), topList(R.string.top_artists, setOf("Lua Azul", "Clara Vento", "Rio Norte")))
    }

    @Test fun moreTabOpensTheTopSongsMostPlayedFirstAndOfAGenre() {
        val songs = listOf("Folha Seca", "Mar Aberto", "Ponte de Pedra", "Noite Clara", "Estrada Velha", "Sol de Inverno")
        assertEquals(songs, topList(R.string.top_cifras, songs.toSet()))
        // Its genre bar narrows the list to the genre's songs.
        texts(laidOut(topScreen)).filterIsInstance<Chip>().first { it.text == "MPB" }.performClick()
        await { texts(laidOut(topScreen)).map { it.text.toString() }.filter { it in songs }.takeIf { it == listOf("Ponte de Pedra", "Estrada Velha") } }
    }
}
