package unnamed

/**
 * A key as its position in ChordTransposer.SHARP_NOTES (A = 0 ... G# = 11).
 */
data class Tone(val index: Int) {

    val label: String
        get() = ChordTransposer.SHARP_NOTES[index]

    /** The key moved by semitones, wrapped into 0..11. */
    fun transpose(semitones: Int): Tone = Tone(((index + semitones) % 12 + 12) % 12)

    /** Semitones up from the key `from` to this one, 0..11: the shift a transposition asks for. */
    fun toneIndexFor(from: Tone): Int = ((index - from.index) % 12 + 12) % 12

    operator fun plus(semitones: Int): Tone = transpose(semitones)
}
