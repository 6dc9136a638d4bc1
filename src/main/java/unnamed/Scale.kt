package unnamed

/**
 * The twelve key names a tone picker shows, in Tone index order (A = 0). A minor key sits at its
 * relative major's index, so A minor is at C's.
 */
enum class Scale(val notes: List<String>) {
    MAJOR_SCALE(ChordTransposer.SHARP_NOTES.toList()),
    MINOR_SCALE(List(12) { ChordTransposer.SHARP_MINOR_CHORDS[(it + 9) % 12] }),
    BEMOL_SCALE(ChordTransposer.FLAT_NOTES.toList())
}
