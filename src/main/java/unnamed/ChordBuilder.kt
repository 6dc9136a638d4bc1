package unnamed

import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord

/** The chord shapes the user saved for a song on its instrument, if any. */
object ChordBuilder {
    fun buildStringsChords(cifraData: ChordSheetData): ArrayList<StringsInstrumentChord>? =
        SongChordRepository.getChords(cifraData.song.id.toLong(), cifraData.instrument.name)
}
