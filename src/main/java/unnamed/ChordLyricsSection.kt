package unnamed

/**
 * A line of chords over the line of lyrics they are played on.
 */
class ChordLyricsSection(content: String, positions: List<Chord>?, options: Chord.ChordOptions?) :
    ChordRenderer(content, positions, options)
