package com.fennenex.cifraclub

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.presentation.screens.artist.ArtistViewModel
import com.fennenex.cifraclub.presentation.screens.album.AlbumViewModel
import com.fennenex.cifraclub.presentation.screens.artistalbums.ArtistMoreAlbumsViewModel
import com.fennenex.cifraclub.presentation.screens.artistsongs.ui.ArtistSongsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AlbumContent
import unnamed.ArtistMoreAlbumsEffect
import unnamed.SearchInput
import unnamed.SearchState
import com.fennenex.cifraclub.presentation.bottomsheet.song.SongOverflowViewModel
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import com.fennenex.loginccid.LoginTest.Companion.startLoginSdk
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import unnamed.AuthManager
import unnamed.Instrument
import unnamed.TextInstrument

/** The artist page and album view models, made by the app's DI graph, over the stub server. */
@RunWith(RobolectricTestRunner::class)
class ArtistViewModelTest {
    private lateinit var app: DaggerAppComponent

    @Before fun setUp() {
        StubServer.start()
        app = DaggerAppComponent.builder().appModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>())).build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> viewModel(type: Class<T>, handle: SavedStateHandle = SavedStateHandle()): T =
        DaggerAppComponent.viewModels(app, handle)[type]!!.get() as T

    private fun loaded(dns: String): ArtistViewModel = viewModel(ArtistViewModel::class.java).also { vm ->
        vm.search(dns)
        await { !vm.getUiStateFlow().value.isLoading }
    }

    @Test fun artistPageListsSongsByHitsAlbumsAndFilters() {
        val vm = loaded("lua-azul")
        val state = vm.getUiStateFlow().value
        assertEquals("Lua Azul", state.artistName)
        assertEquals("Rock", state.genre)
        assertEquals(listOf("Mar Aberto", "Noite Clara"), state.songs.map { it.name })
        assertEquals(listOf("Horizonte"), state.albums.map { it.title })
        assertEquals(TextInstrument.All.ALL, state.availableFilters.first())
        assertFalse(state.isFan)

        // Bass has no sheet among this artist's songs, so the filter leaves none.
        vm.onFilterSelected(TextInstrument.Single(Instrument.BAIXO))
        await { vm.getUiStateFlow().value.filter is TextInstrument.Single }
        assertTrue(vm.visibleSongs.isEmpty())
    }

    @Test fun unknownArtistEndsLoadingWithTheFailedResult() {
        val state = loaded("no-such-artist").getUiStateFlow().value
        assertNotNull(state.artistInfo)
        assertTrue(state.songs.isEmpty())
    }

    @Test fun fanToggleIsKeptByTheServerForTheSignedInUser() {
        startLoginSdk()
        AuthManager.signOut2()
        signIn("bruno@mail.example", "cavaquinho9")
        await { AuthManager.loggedIn }
        val vm = loaded("rio-norte")
        assertFalse(vm.getUiStateFlow().value.isFan)

        vm.onFavoriteArtistClicked("rio-norte")
        await { vm.getUiStateFlow().value.isFan }
        assertTrue(StubServer.calls().any { it.contains("/v3/artist/rio-norte/favorite") })
        assertTrue(loaded("rio-norte").getUiStateFlow().value.isFan)

        vm.onFavoriteArtistClicked("rio-norte")
        await { !vm.getUiStateFlow().value.isFan }
        assertFalse(loaded("rio-norte").getUiStateFlow().value.isFan)
        AuthManager.signOut2()
    }

    @Test fun albumScreenLoadsTheAlbumsTracks() {
        val vm = viewModel(AlbumViewModel::class.java, SavedStateHandle(mapOf("artistDns" to "lua-azul", "albumDns" to "horizonte")))
        await { !vm.state.value.isLoading }
        val album = vm.state.value.albumDetail!!
        assertEquals("Horizonte", album.albumName)
        assertEquals(listOf("Mar Aberto", "Noite Clara"), album.discSongs.flatMap { it.songs }.map { it.name })
    }

    @Test fun artistSongsAreRankedGroupedByLetterAndSearchedByName() {
        val artist = loaded("lua-azul")
        val vm = viewModel(ArtistSongsViewModel::class.java, SavedStateHandle(mapOf("artistName" to "Lua Azul", "filter" to "all")))
        vm.setData(artist.visibleSongs, artist.visibleVideoLessons)
        await { vm.uiState.value.songsCount == 2 }
        assertEquals(listOf("1" to "Mar Aberto", "2" to "Noite Clara"), vm.uiState.value.mostAccessedSongs!!.map { it.letter to it.artistSong.name })
        assertEquals(listOf("M", "N"), vm.uiState.value.songsPrefixed!!.map { it.letter })

        vm.onEvent(SearchInput.TextSearch("clara"))
        await { vm.uiState.value.mostAccessedSongs!!.size == 1 }
        assertEquals("Noite Clara", vm.uiState.value.mostAccessedSongs!!.single().artistSong.name)
        // Loading leaves the user's sign-up as it is; a sign-up shows.
        vm.setLoading(true)
        assertFalse(vm.uiState.value.isUserPro)
        vm.setRegistered(true)
        assertTrue(vm.uiState.value.isUserPro)
    }

    @Test fun tappingAnAlbumOpensItByArtistAndAlbumAddress() = runBlocking {
        val vm = viewModel(ArtistMoreAlbumsViewModel::class.java, SavedStateHandle(mapOf("artistName" to "Lua Azul")))
        vm.updateAlbums(loaded("lua-azul").visibleAlbums)
        val effect = async(Dispatchers.Unconfined) { vm.eventsFlow.first() }
        vm.onEvent(AlbumContent.AlbumItem(vm.state.value.albumsList.single()))
        await { effect.isCompleted }
        assertEquals(ArtistMoreAlbumsEffect.OpenAlbum("lua-azul", "horizonte"), effect.await())
    }

    @Test fun savingASongFromItsSheetGoesToTheListsOnlyWhenSignedIn() = runBlocking {
        startLoginSdk()
        AuthManager.signOut2()
        val vm = viewModel(SongOverflowViewModel::class.java)
        vm.setSongDetails("lua-azul", "mar-aberto", "all")
        val signedOut = async(Dispatchers.Unconfined) { vm.eventFlow.first() }
        vm.onSaveToList()
        await { signedOut.isCompleted }
        // Nothing saved yet on this device, so no login prompt either.
        assertEquals(SearchState.Loading, signedOut.await())

        signIn("bruno@mail.example", "cavaquinho9")
        val signedIn = async(Dispatchers.Unconfined) { vm.eventFlow.first() }
        vm.onSaveToList()
        await { signedIn.isCompleted }
        val query = signedIn.await() as SearchState.ArtistSongQuery
        assertEquals(listOf("lua-azul", "mar-aberto", "all"), listOf(query.artistDns, query.songDns, query.filter))
        AuthManager.signOut2()
    }
}
