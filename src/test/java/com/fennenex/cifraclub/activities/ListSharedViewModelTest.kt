package com.fennenex.cifraclub.activities

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import unnamed.ApiResult
import unnamed.SongbookApi
import unnamed.SongbookRepository

@RunWith(RobolectricTestRunner::class)
class ListSharedViewModelTest {
    // The app's songbook client: Retrofit with Gson on the API host (as ClientModule builds it).
    private val viewModel = StubServer.start().let { ListSharedViewModel(SongbookRepository(Retrofit.Builder().baseUrl("https://api.chordsapp.example")
        .addConverterFactory(GsonConverterFactory.create()).build().create(SongbookApi::class.java))) }

    private fun load(id: Long): ApiResult<unnamed.Songbook2> {
        val before = viewModel.songs.value
        viewModel.loadSongs(id)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.songs.value?.takeIf { it !== before }?.let { return it }
            Thread.sleep(50)
        }
        error("no answer")
    }

    @Test
    fun opensAPublicSharedListAndIsRefusedAPrivateOne() {
        val shared = load(501) as ApiResult.Success<unnamed.Songbook2>
        assertEquals("Rock na estrada", shared.data.title)
        assertEquals(listOf("Mar Aberto", "Estrada Velha"), shared.data.songs!!.map { it.songName })
        assertEquals(403, (load(502) as ApiResult.Error.HttpError).code)
    }
}
