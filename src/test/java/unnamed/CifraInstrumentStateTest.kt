package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CifraInstrumentStateTest {
    private fun entity(extra: String) = Gson().fromJson(
        """{"id":"1021","tipo":1,"cifra":"<b>Am</b>\n","versao":"principal","tom":"A","isMinorScale":true,
        "afinacao":"E A D G B E","capo":0,"musica":{"id":"102","nome":"Noite Clara","url":"noite-clara",
        "artista":{"id":"1","nome":"Lua Azul","url":"lua-azul","genero":{"nome":"Rock","url":"rock"}}},
        "acordes":[{"chord":"Am","alt":"Am","guitar":["X 0 2 2 1 0"]}],
        "versoes":[{"tipo":1,"songs":[{"id_cifra":"1021","versao":"principal","label":"Principal","url":"/lua-azul/noite-clara/principal"}]}]$extra}""",
        CifraApiV2Entity::class.java
    )

    @Test
    fun minorKeyCapoAndTuningMoveTheShapes() {
        val state = entity("").getCifraBusinessObject(0)
        assertEquals("C", state.cifraData.toneOriginal.label)
        assertEquals("principal", state.cifraData.version.referenceUri)
        assertEquals(1, state.cifraData.chords[Pair<InstrumentType, Tuning?>(InstrumentType.VIOLAO_GUITARRA, null)]!!.size)
        state.tuning.capo = CapoPosition.CAPO2
        state.tuning.tuning = Tuning.TUNING_D
        assertEquals(4, state.getModifierDelta())
        assertEquals(Tone(7), state.getTransposedChords())
    }

    @Test
    fun serverTransposedKeyAndViolaCaipiraTuning() {
        val state = entity(""","tom_modificado":"B"""").getCifraBusinessObject(0)
        assertEquals("C", state.cifraData.toneOriginal.label)
        assertEquals("D", state.cifraData.toneSelected.label)
        assertTrue(state.switchInstrument(InstrumentType.VIOLA_CAIPIRA))
        assertEquals(Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D, state.tuning.tuning)
        // Back from the caipira, the sheet's own tuning comes back.
        assertTrue(state.switchInstrument(InstrumentType.VIOLAO_GUITARRA))
        assertEquals(state.cifraData.tuning, state.tuning.tuning)
    }

    @Test
    fun artistWithoutGenreStillBuildsTheSheet() {
        val cifra = entity("")
        cifra.song.artist.genre = null
        assertNull(cifra.getCifraBusinessObject(0).cifraData.song.artist.genre)
    }
}
