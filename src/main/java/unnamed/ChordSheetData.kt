package unnamed

class ChordSheetData(val apiID: String, val cifraString: String, val chords: Map<Pair<InstrumentType, Tuning?>, List<NamedShapes>>, val capo: CapoPosition, val toneOriginal: Tone, val toneSelected: Tone, val toneScale: ToneScale, val version: CifraSummary, val tuning: Tuning, var instrument: InstrumentType, val scrollSpeed: Float, val song: LessonSummary, val songwriters: String?, val contributors: List<String>, val status: Int) {

    /** The name of each key as this sheet's scale writes it (a minor sheet names its keys as minor ones). */
    val textsByKey: Map<Tone, String>
        get() = (if (toneScale == ToneScale.MINOR_SCALE) Scale.MINOR_SCALE else Scale.MAJOR_SCALE).notes.withIndex().associate { Tone(it.index) to it.value }

    /**
     * Leaves out cifraString, chords, toneScale and scrollSpeed; capo, both tones and tuning show
     * one field each.
     */
    override fun toString(): String {
        return "apiId: $apiID capo: { ${capo.modifier} } toneOriginal: ${toneOriginal.label} toneSelected: ${toneSelected.label} version: { ${version} } tuning: ${tuning.tuningName} instrument: ${instrument} song: { ${song} } songwriters: $songwriters contributors: $contributors status: $status"
    }
}
