package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChordTransposerTest {
    @Test
    fun transposesRootBassAndKeepsTheRest() {
        assertEquals("D/F#", ChordTransposer.transposeChord("C/E", 2))
        assertEquals("Cm7", ChordTransposer.transposeChord("Am7", 3))
        assertEquals("Db", ChordTransposer.transposeChord("Bb", 3))
        assertEquals("G", ChordTransposer.transposeChord("A", -14))
        assertEquals("E#", ChordTransposer.transposeChord("E#", 2))
    }

    @Test
    fun flatNotesWrapLargeDownwardShifts() {
        assertEquals("Ab", ChordTransposer.transposeNote("Bb", -14))
        assertEquals("Abm", ChordTransposer.transposeNote("Bbm", -14))
    }

    @Test
    fun semitoneDistanceTakesTheShortWayAndIndexOfUnknownNoteThrows() {
        assertEquals(-2, ChordTransposer.getSemitoneDistance("A", "G"))
        assertEquals(3, ChordTransposer.getSemitoneDistance("Am", "Cm"))
        assertEquals(0, ChordTransposer.getSemitoneDistance("A", "Cm"))
        assertEquals(4, ChordTransposer.indexOfNote("Dbm"))
        try {
            ChordTransposer.indexOfNote("H")
            throw AssertionError("no ToneException")
        } catch (expected: ToneException) {
        }
    }
}
