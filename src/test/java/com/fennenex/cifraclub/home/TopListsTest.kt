package com.fennenex.cifraclub.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.core.Result
import com.fennenex.cifraclub.home.ui.topArtists.TopArtistsViewModel
import com.fennenex.cifraclub.home.ui.topCifras.TopCifrasViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import unnamed.Genre
import unnamed.GenreFilterStore
import unnamed.GenreItem
import unnamed.GenreServiceImpl
import unnamed.GetBannerKeywordsUseCase
import unnamed.HomeService
import unnamed.PrefsRepository
import unnamed.ShowMode

@RunWith(RobolectricTestRunner::class)
class TopListsTest {
    @Before fun server() = StubServer.start()

    private val prefs get() = PrefsRepository(GenreFilterStore(ApplicationProvider.getApplicationContext()))

    private val service get() = GenreServiceImpl(
        Retrofit.Builder().baseUrl("https://api.chordsapp.example")
            .addConverterFactory(GsonConverterFactory.create()).build().create(HomeService::class.java)
    )

    private fun <T> await(read: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(50) }
        error("no result")
    }

    private fun genre(slug: String) = prefs.getGenres().first { it.genre.url == slug }

    @Test fun topSongsOfAGenreComeByHits() {
        val vm = TopCifrasViewModel(GetBannerKeywordsUseCase(Dispatchers.IO), service, prefs)
        vm.setSelectedGenre(genre("rock"))
        vm.getTopCifras()
        val songs = (await { vm.topCifras.value } as Result.Success).data
        assertEquals(listOf("Mar Aberto", "Noite Clara"), songs.map { it.name })
        assertEquals("Lua Azul", songs[0].artist?.name)
    }

    @Test fun topArtistsOfAllGenresComeByHits() {
        val vm = TopArtistsViewModel(GetBannerKeywordsUseCase(Dispatchers.IO), service, prefs)
        vm.loadTopArtists()
        val artists = (await { vm.getTopArtists().value } as Result.Success).data
        assertTrue(vm.isAllGenres())
        assertEquals(listOf("Lua Azul", "Clara Vento", "Rio Norte"), artists.map { it.name })
        assertEquals("#1E3A8A", artists[0].images?.color)
    }

    @Test fun unknownGenreIsAnHttpError() {
        val vm = TopCifrasViewModel(GetBannerKeywordsUseCase(Dispatchers.IO), service, prefs)
        vm.setSelectedGenre(GenreItem(ShowMode.COMMON, Genre(9, "Jazz", "jazz")))
        vm.getTopCifras()
        assertEquals(404, (await { vm.topCifras.value } as Result.Error.HttpError).code)
    }

    @Test fun pickingAGenreTheBarLacksPutsItFirstAndIsKept() {
        val jazz = GenreItem(ShowMode.COMMON, Genre(9, "Jazz", "jazz"))
        val bar = prefs.getUpdatedGenres(jazz)
        assertEquals(listOf("all", "jazz", "rock", "mpb", null), bar.map { it.genre.url })
        assertEquals(bar, prefs.getGenres())
        assertEquals(bar, prefs.getUpdatedGenres(genre("rock")))
    }
}
