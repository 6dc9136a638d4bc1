package com.fennenex.cifraclub.presentation.screens.contrib

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.awaitUntil
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.contribRepository
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.io
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.record
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.searchRepository
import com.fennenex.cifraclub.presentation.screens.contrib.artist.ContribArtistViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.comment.CommentViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.initial.ContribViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.load.LoadingViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.search.SearchViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.sendcifra.SendCifraViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.song.ContribSongViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubs.ContribRoutes
import stubs.StubServer
import unnamed.ArtistSearchUseCase
import unnamed.CifraSelectionState
import unnamed.CommentEvent
import unnamed.GetVersionUseCase
import unnamed.SearchListItem
import unnamed.VersionRepositoryImpl
import unnamed.ContribFetchUseCase
import unnamed.ContribTextUseCase
import unnamed.GetContribByIdUseCase
import unnamed.LoadingEvent
import unnamed.ContribValidation
import unnamed.ContributionUseCase
import unnamed.Instrument2
import unnamed.SearchArtistsUseCase
import unnamed.SearchEvent
import unnamed.SearchState
import unnamed.SearchUseCase
import unnamed.ValidateSongUseCase

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ContribFlowTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The More tab's "send" opens the contribution screen: the type, the artist and the song from the server's search, the song's versions, a new version, and an empty sheet refused. */
    @Test fun moreTabSendOpensTheContributionScreenWhichFindsArtistSongAndVersions() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.navigation_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.more_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.send_tab), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ContribActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ContribActivity::class.java, started).setup().visible()

        compose.onNodeWithText(app.getString(R.string.contrib_type_guitar)).performClick()
        compose.onNodeWithText(app.getString(R.string.search_artist_screen_search_hint)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("lua")
        awaitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Lua Azul")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Lua Azul").performClick()
        compose.onNodeWithText(app.getString(R.string.search_song_screen_search_hint)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("mar")
        awaitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Mar Aberto")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mar Aberto").performClick()
        compose.onNodeWithText(app.getString(R.string.contrib_button_next)).performClick()
        awaitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText(app.getString(R.string.choose_existing_version))).fetchSemanticsNodes().isNotEmpty() }
        // A new version: its name, its details, then the editor, which refuses to go on with no sheet.
        compose.onNodeWithText(app.getString(R.string.create_new_version)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Ao vivo")
        compose.onNodeWithText(app.getString(R.string.contrib_button_next)).performClick()
        awaitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText(app.getString(R.string.version_detail_title))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.contrib_button_next)).performClick()
        compose.onNodeWithText(app.getString(R.string.contrib_button_next)).performClick()
        awaitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.getString(R.string.send_cifra_empty_content_msg) }
        screen.pause().stop().destroy()
    }

    @Test fun picksArtistAndSongWritesTheSheetAndSubmitsIt() {
        val artistVm = ContribArtistViewModel(ArtistSearchUseCase(io, searchRepository), SearchArtistsUseCase(io, searchRepository))
        val artists = record(artistVm.searchStates)
        artistVm.onSearch("lua")
        awaitUntil { artistVm.uiState.value.artists.isNotEmpty() }
        artistVm.getArtist(artistVm.uiState.value.artists.single().name!!)
        awaitUntil { artists.isNotEmpty() }
        val artist = (artists.single() as SearchState.ArtistsLoaded).artists.single()
        assertEquals("lua-azul", artist.dns)

        val songVm = ContribSongViewModel(SearchUseCase(io, searchRepository), ValidateSongUseCase(io, searchRepository))
        val songs = record(songVm.songs)
        songVm.loadSongs("Mar Aberto", artist)
        awaitUntil { songs.isNotEmpty() }
        val song = (songs.single() as SearchEvent.Songs).songs.single()

        val searchVm = SearchViewModel(SavedStateHandle(), GetVersionUseCase(io, VersionRepositoryImpl(ContribTestSupport.cifraService)))
        val selection = record(searchVm.effects)
        searchVm.setContribType(Instrument2.GUITAR)
        searchVm.onEvent(SearchListItem.ArtistItem(artist))
        searchVm.onEvent(SearchListItem.SongItem(song))
        searchVm.onEvent(SearchListItem.NoResultsState)
        awaitUntil { selection.isNotEmpty() }
        assertEquals(listOf("Principal"), (selection.single() as CifraSelectionState.SelectedVersions).versions.map { it.name })

        val sheetVm = SendCifraViewModel(ContribFetchUseCase(io, contribRepository))
        val effects = record(sheetVm.effects)
        sheetVm.setContrib(Contrib(type = Instrument2.GUITAR.instrumentId, artistId = artist.id, artistName = artist.name!!,
            songId = song.id, songName = song.songName!!))
        sheetVm.setText("[Intro] C G Am F\nC        G\nMar aberto")
        sheetVm.contribValidate(12f, "portrait")
        awaitUntil { effects.isNotEmpty() }
        val id = (effects.single() as ContribValidation.ValidateContrib).contrib.id!!

        val commentVm = CommentViewModel(ContributionUseCase(io, contribRepository), SavedStateHandle())
        val events = record(commentVm.eventFlow)
        commentVm.updateContribId(id)
        commentVm.setComment("Tirada de ouvido")
        commentVm.setLoading(true)
        commentVm.submitContrib(commentVm.state.value.contrib)
        awaitUntil { events.isNotEmpty() }
        assertEquals(CommentEvent.Success, events.single())
        val stored = ContribRoutes.CONTRIBS.getValue(id)
        assertTrue(stored.get("submitted").asBoolean)
        assertEquals("Tirada de ouvido", stored.get("remarks").asString)
        assertEquals(101L, stored.get("songId").asLong)

        // A "send" link with the contribution's id opens it again.
        val loadingVm = LoadingViewModel(GetContribByIdUseCase(io, contribRepository))
        val loaded = record(loadingVm.eventFlow)
        loadingVm.getUserContrib(id)
        awaitUntil { loaded.isNotEmpty() }
        assertEquals("Mar Aberto", (loaded.single() as LoadingEvent.Success).contrib.songName)
    }

    @Test fun startScreenOffersTheContributionTypesAndTheRules() {
        val vm = ContribViewModel(ContribTextUseCase(io, contribRepository))
        awaitUntil { vm.state.value.contribRulesUrl.isNotEmpty() }
        assertEquals(listOf(Instrument2.GUITAR, Instrument2.SCORE, Instrument2.GUITAR_PRO), vm.state.value.contribTypeList)
    }

    /** The sheet's "correct" opens the contribution screen on its version, loaded from the server. */
    @Test fun correctionOpensTheVersionLoadedFromTheServer() {
        StubServer.start()
        val correct = android.content.Intent(RuntimeEnvironment.getApplication(), ContribActivity::class.java).putExtra("versionId", 2011L)
            .putExtra("versionName", "Principal").putExtra("instrumentId", Instrument2.GUITAR.instrumentId).putExtra("isFromCorrection", true)
        val screen = Robolectric.buildActivity(ContribActivity::class.java, correct).setup().visible()
        awaitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Estrada Velha")).fetchSemanticsNodes().isNotEmpty() }
        screen.pause().stop().destroy()
    }
}
