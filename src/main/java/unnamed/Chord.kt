package unnamed

/**
 * One chord in a sheet's text. Its range first spans the marked chord, marks included; once the
 * marks are taken out it spans the chord's name, which is then set.
 */
class Chord(start: Int, end: Int) {
    val range = TextRange(start, end)
    var name: String? = null

    fun copy(): Chord = Chord(range.start, range.end).also { it.name = name }

    /** What a tap on a chord of the sheet does. */
    interface ChordOptions {
        fun onShowDialog()
        fun onChordClick(chord: Chord?)
    }
}
