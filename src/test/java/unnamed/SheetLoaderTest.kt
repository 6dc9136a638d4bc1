package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SheetRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class SheetLoaderTest {
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun songOpensFromItsUrlsAndTransposesOnTheServer() {
        StubServer.start()
        SheetRoutes.VERSION_HITS.clear()
        val loader = CifraLoader()
        var shown: CifraInstrumentState? = null
        loader.setListener(object : CifraLoader.Listener {
            override fun onLoading() { shown = null }
            override fun onLoaded(cifra: CifraInstrumentState) { shown = cifra }
            override fun onError(error: ApiErrorType) = throw AssertionError(error.toString())
        })
        loader.setSongListId(7L)
        loader.loadCifra("lua-azul", "mar-aberto")
        waitFor { shown != null && SheetRoutes.VERSION_HITS.isNotEmpty() }
        val opened = shown!!
        assertEquals("G", opened.cifraData.toneSelected.label)
        assertEquals(7L, SheetRoutes.VERSION_HITS.last().get("songbookId").asLong)

        loader.transpose(opened, Tone(0), null)
        waitFor { shown != null }
        assertEquals("A", shown!!.cifraData.toneSelected.label)
        assertTrue(shown!!.cifraData.cifraString.startsWith("[Intro] <b>A</b>  <b>E</b>  <b>F#m</b>"))

    }

    @Test
    fun favouriteIsSavedOnceAndFound() {
        StubServer.start()
        val loader = CifraLoader()
        var shown: CifraInstrumentState? = null
        loader.setListener(object : CifraLoader.Listener {
            override fun onLoading() {}
            override fun onLoaded(cifra: CifraInstrumentState) { shown = cifra }
            override fun onError(error: ApiErrorType) = throw AssertionError(error.toString())
        })
        loader.loadCifra("lua-azul", "mar-aberto")
        waitFor { shown != null }
        var result: String? = null
        loader.addToFavorites(shown!!, { result = "saved" }) { result = "duplicate" }
        waitFor { result != null }
        assertEquals("saved", result)
        assertTrue(runBlocking { GetFavoriteUseCase().execute(shown!!.cifraData.song.id.toLong()).first() }.getOrThrow())
        result = null
        loader.addToFavorites(shown!!, { result = "saved" }) { result = "duplicate" }
        waitFor { result != null }
        assertEquals("duplicate", result)
        // A list entry no longer stored is told as an error, on the main thread.
        var errorOnMainThread: Boolean? = null
        loader.setListener(object : CifraLoader.Listener {
            override fun onLoading() {}
            override fun onLoaded(cifra: CifraInstrumentState) {}
            override fun onError(error: ApiErrorType) { errorOnMainThread = Looper.myLooper() == Looper.getMainLooper() }
        })
        loader.loadCifraFromOffline(-1L)
        waitFor { errorOnMainThread != null }
        assertEquals(true, errorOnMainThread)
    }
}
