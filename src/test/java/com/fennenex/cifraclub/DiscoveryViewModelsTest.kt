package com.fennenex.cifraclub

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import unnamed.ApiResult as Result
import com.fennenex.cifraclub.home.ui.topArtists.TopArtistsViewModel
import com.fennenex.cifraclub.home.domain.PromotionalEmailApi
import com.fennenex.cifraclub.home.domain.RegisterPromotionalEmailUseCase
import com.fennenex.cifraclub.learn.ui.LearnViewModel
import com.fennenex.cifraclub.home.ui.topCifras.TopCifrasViewModel
import com.fennenex.cifraclub.presentation.screens.genres.GenresViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DiscoveryRoutes
import stubs.StubServer
import unnamed.Genre
import unnamed.GenreCategory
import unnamed.GenreItem
import unnamed.InstructorType
import unnamed.RemoteConfig
import unnamed.RemoteCoursesUseCase
import unnamed.ShowMode

/** The genres and top lists view models, made by the app's DI graph, over the stub server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelsTest {
    private lateinit var app: DaggerAppComponent

    @Before fun setUp() {
        StubServer.start()
        app = DaggerAppComponent.builder().appModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>())).build()
    }

    private inline fun <reified T : ViewModel> viewModel(): T = DaggerAppComponent.viewModels(app, SavedStateHandle())[T::class.java]!!.get() as T

    private fun <T> await(read: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(50) }
        error("no result")
    }

    private fun genre(slug: String) = app.prefsRepository().getGenres().first { it.genre.url == slug }

    @Test fun genresScreenListsTopGenresByHitsAndAllByName() {
        val vm = viewModel<GenresViewModel>()
        val state = await { vm.stateFlow.value.takeUnless { it.isOnLoading } }
        assertFalse(state.errorType)
        assertFalse(state.isPro)
        assertEquals(listOf(GenreCategory.TOP, GenreCategory.ALL), state.genresSection.map { it.category })
        assertEquals(listOf("Rock", "Sertanejo"), state.genresSection[0].genres.map { it.name })
        assertEquals(listOf("MPB", "Rock", "Sertanejo"), state.genresSection[1].genres.map { it.name })
    }

    @Test fun homeOfAGenreHoldsItsSongsAndArtistsByHits() = runBlocking {
        val home = (app.genreService().fetchGenre("mpb", null) as Result.Success).data
        assertEquals(listOf("Ponte de Pedra", "Estrada Velha"), home.songs.map { it.name })
        assertEquals(listOf("Rio Norte"), home.artists.map { it.name })
    }

    @Test fun topSongsOfAGenreComeByHits() {
        val vm = viewModel<TopCifrasViewModel>()
        vm.setSelectedGenre(genre("rock"))
        vm.getTopCifras()
        val songs = (await { vm.topCifras.value } as Result.Success).data
        assertEquals(listOf("Mar Aberto", "Noite Clara"), songs.map { it.name })
        assertEquals("Lua Azul", songs[0].artist?.name)
    }

    @Test fun topArtistsOfAllGenresComeByHits() {
        val vm = viewModel<TopArtistsViewModel>()
        vm.loadTopArtists()
        val artists = (await { vm.getTopArtists().value } as Result.Success).data
        assertTrue(vm.isAllGenres())
        assertEquals(listOf("Lua Azul", "Clara Vento", "Rio Norte"), artists.map { it.name })
        assertEquals("#1E3A8A", artists[0].images?.color)
    }

    @Test fun unknownGenreIsAnHttpError() {
        val vm = viewModel<TopCifrasViewModel>()
        vm.setSelectedGenre(GenreItem(ShowMode.COMMON, Genre(9, "Jazz", "jazz")))
        vm.getTopCifras()
        assertEquals(404, (await { vm.topCifras.value } as Result.Error.HttpError).code)
    }

    @Test fun pickingAGenreTheBarLacksPutsItFirstAndIsKept() {
        val prefs = app.prefsRepository()
        val jazz = GenreItem(ShowMode.COMMON, Genre(9, "Jazz", "jazz"))
        val bar = prefs.getUpdatedGenres(jazz)
        assertEquals(listOf("all", "jazz", "rock", "mpb", null), bar.map { it.genre.url })
        assertEquals(bar, prefs.getGenres())
        assertEquals(bar, prefs.getUpdatedGenres(genre("rock")))
    }

    @Test fun academyCoursesComeFromRemoteConfigInCourseOrder() = runBlocking {
        val config = RemoteConfig().apply { setValues(mapOf(RemoteConfig.RemoteConfigKey.ACADEMY_COURSES to "guitar , drums,unknown,acoustic_guitar")) }
        assertEquals(listOf(InstructorType.ACOUSTIC_GUITAR, InstructorType.GUITAR, InstructorType.DRUMS), RemoteCoursesUseCase(Dispatchers.IO, config)(Unit))
        assertEquals(emptyList<InstructorType>(), RemoteCoursesUseCase(Dispatchers.IO, RemoteConfig())(Unit))
    }

    @Test fun learnListsLessonsMostViewedFirstAndNarrowsThemByTheChosenFilters() {
        val vm = viewModel<LearnViewModel>()
        vm.getVideoLessons()
        val all = (await { vm.lessonsResults.value } as Result.Success).data!!
        assertEquals(listOf("type", "instrument"), all.filters.map { it.id })
        assertEquals(listOf("Strumming patterns for beginners", "Mar Aberto: guitar lesson", "Folha Seca: guitar and bass", "Chord changes drill"), all.videoLessons.map { it.title })
        vm.updateFilters(mapOf("type" to "song", "instrument" to "bass"))
        assertTrue(vm.loading)
        vm.getVideoLessons()
        val bass = await { (vm.lessonsResults.value as? Result.Success)?.data?.takeIf { it.videoLessons.size == 1 } }
        assertEquals("Clara Vento", bass.videoLessons[0].song?.artist?.name)
        vm.getVideoFromDns("strumming-patterns")
        assertEquals("vl503", (await { vm.videoResults.value } as Result.Success).data!!.youtubeId)
    }

    @Test fun promotionSignUpKeepsAValidAddressAndRefusesAMalformedOne() = runBlocking {
        val signUp = RegisterPromotionalEmailUseCase(Dispatchers.IO, app.chordsAppRetrofit().create(PromotionalEmailApi::class.java))
        assertTrue(signUp("ana@mail.example") is Result.Success)
        assertEquals(400, (signUp("ana at mail") as Result.Error.HttpError).code)
        assertEquals(setOf("ana@mail.example"), DiscoveryRoutes.PROMO_EMAILS)
    }
}
