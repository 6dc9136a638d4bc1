package unnamed

import android.os.Looper
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SheetRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class SheetFetchTest {
    @Before
    fun startServer() = StubServer.start()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun transpose(tone: Int, capo: Int, tuning: Int): CifraApiV2Entity? {
        var result: CifraApiV2Entity? = null
        var answered = false
        CifraUrlHelper.fetchSongInPool("/lua-azul/mar-aberto", tone, capo, tuning, object : TransposeTask.TransposeListener {
            override fun onSongTransposeLoaded(entity: CifraApiV2Entity?, error: ApiErrorType?) {
                result = entity
                answered = true
            }
        })
        waitFor { answered }
        return result
    }

    @Test
    fun songIsFetchedSignedAndParsedIntoSections() {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val job = GlobalScope.async(Dispatchers.IO) { CifraRepository().fetchSong("lua-azul", "mar-aberto") }
        waitFor { job.isCompleted }
        val state = (job.getCompleted() as ApiResult.Success).data
        assertEquals("G", state.cifraData.toneOriginal.label)
        assertEquals(listOf("principal", "simplificada"), state.instrumentVersions[InstrumentType.VIOLAO_GUITARRA]!!.map { it.referenceUri })
        val sections = CifraParser(state.cifraData.cifraString, emptyList(), null, object : TitleProvider { override val title = "" }).parseBlocks()
        assertTrue(sections.any { it is TablatureSection })
        assertTrue(StubServer.calls().any { it.startsWith("GET api.songsite.example/v2/song/lua-azul/mar-aberto.json") })
        CifraUrlHelper.postVersionHit(state.cifraData, 7L)
        waitFor { SheetRoutes.VERSION_HITS.isNotEmpty() }
        val hit = SheetRoutes.VERSION_HITS.last()
        assertEquals(listOf(101L, 1011L, 1L, 7L), listOf("mid", "sid", "tid", "songbookId").map { hit.get(it).asLong })
        assertEquals("G", hit.get("tone").asString)
    }

    @Test
    fun serverTransposesByToneCapoAndTuning() {
        val up = transpose(2, 0, 0)!!
        assertEquals("A", up.getCifraBusinessObject(0).cifraData.toneSelected.label)
        assertTrue(up.stringCifra.contains("<b>A</b>         <b>E</b>\nO mar aberto chama\n<b>F#m</b>"))
        val capo = transpose(0, 2, 2)!!
        assertTrue(capo.stringCifra.startsWith("[Intro] <b>G</b>  <b>D</b>  <b>Em</b>"))
        val state = capo.getCifraBusinessObject(0)
        assertEquals(CapoPosition.CAPO2, state.tuning.capo)
        assertEquals(Tuning.TUNING_D, state.tuning.tuning)
    }
}
