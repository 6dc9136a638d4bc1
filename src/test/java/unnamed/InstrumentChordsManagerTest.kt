package unnamed

import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstrumentChordsManagerTest {
    private val shapes = listOf(
        NamedShapes("G", "G", arrayListOf("3 2 0 0 0 3", "3 5 5 4 3 3")),
        NamedShapes("F", "F", arrayListOf("P1 3 3 2 1 1"))
    )

    @Test
    fun capoRenamesGuitarChordsAndShapesBecomeDiagrams() {
        val manager = InstrumentChordsManager(shapes, true, 2, 0, null)
        manager.instrumentType = InstrumentType.VIOLAO_GUITARRA
        val chords = manager.buildAndGetChords()
        assertEquals(listOf("A", "G"), chords.map { it.titleName })
        assertEquals(2, manager.getRepresentationsByName("G")!!.size)
        val g = chords[0] as StringsInstrumentChord
        assertEquals(listOf(1, 2, 3), g.fingers.map { it.number })
        val f = chords[1] as StringsInstrumentChord
        assertNotNull(f.pestana)
        assertEquals(0, f.pestana.fret)
    }

    @Test
    fun savedShapeOverridesTheFirstAndKeyboardGetsNoDiagram() {
        val saved = StringsInstrumentChord("G", "G", 0, 0, "3 5 5 4 3 3", false, InstrumentType.VIOLAO_GUITARRA)
        val manager = InstrumentChordsManager(shapes, false, 0, 0, arrayListOf(saved))
        manager.instrumentType = InstrumentType.VIOLAO_GUITARRA
        assertEquals("3 5 5 4 3 3", manager.buildAndGetChords()[0].representation)
        val keys = InstrumentChordsManager(listOf(NamedShapes("C", "C", arrayListOf("C E G"))), false, 0, 0, null)
        keys.instrumentType = InstrumentType.TECLADO
        val chord = keys.buildAndGetChords().single()
        assertEquals("InstrumentTitle", chord.javaClass.simpleName)
        assertEquals(0, keys.getRepresentationsByName("C")!!.size)
    }

    @Test
    fun choosingTheDefaultShapeAgainDropsTheSavedOne() {
        val saved = StringsInstrumentChord("G", "G", 0, 0, "3 5 5 4 3 3", false, InstrumentType.VIOLAO_GUITARRA)
        val manager = InstrumentChordsManager(shapes, false, 0, 0, arrayListOf(saved))
        manager.instrumentType = InstrumentType.VIOLAO_GUITARRA
        manager.buildAndGetChords()
        manager.updateChord(StringsInstrumentChord("G", "G", 0, 0, "3 2 0 0 0 3", false, InstrumentType.VIOLAO_GUITARRA))
        assertEquals("3 2 0 0 0 3", manager.buildAndGetChords()[0].representation)
    }
}
