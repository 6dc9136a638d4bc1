package com.fennenex.cifraclub.presentation.listenTo

import android.os.Looper
import com.fennenex.cifraclub.presentation.listenTo.youtube.ListenToYoutubeViewModel
import com.fennenex.cifraclub.presentation.listenTo.youtube.YoutubeVideosState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import unnamed.GetVideosQueryInfoUseCase
import unnamed.GetYoutubeVideosFromWebUseCase
import unnamed.GetYoutubeVideosInfoUseCase
import unnamed.GetYoutubeVideosStatisticsUseCase
import unnamed.GetYoutubeVideosUseCase
import unnamed.LoadFromWebUseCase
import unnamed.VideoRepositoryImpl
import unnamed.VideoSearchApi

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ListenToYoutubeViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private fun viewModel(): ListenToYoutubeViewModel {
        val api = Retrofit.Builder().baseUrl("https://api.example/youtube/v3/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(VideoSearchApi::class.java)
        val repository = VideoRepositoryImpl(api)
        val io = Dispatchers.IO
        return ListenToYoutubeViewModel(GetYoutubeVideosUseCase(io,
            GetYoutubeVideosFromWebUseCase(io, GetYoutubeVideosInfoUseCase(io, repository, GetVideosQueryInfoUseCase()),
                GetYoutubeVideosStatisticsUseCase(io, repository)),
            LoadFromWebUseCase(io)))
    }

    private fun awaitResult(vm: ListenToYoutubeViewModel): YoutubeVideosState {
        val end = System.currentTimeMillis() + 10_000
        while (vm.state.value == YoutubeVideosState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return vm.state.value
    }

    @Test fun searchesTheSongsVideosWithViewsAndDuration() {
        val vm = viewModel()
        vm.searchOnYoutube("Mar Aberto", "Lua Azul")
        val videos = (awaitResult(vm) as YoutubeVideosState.Success).videos
        assertEquals(listOf("vLuaMar01", "vLuaMar02"), videos.map { it.id })
        assertEquals(1520340L, videos[0].viewCount)
        assertEquals("PT4M12S", videos[0].duration)
    }
}
