/*
 * Looks up stored chords for a song and instrument, and clears the stored rows, both through
 * getDeletedListDao() of the shared CifraDatabase instance.
 */
package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SongChord
import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord

/**
 * Reads and clears the string instrument chords stored in the local database.
 */
object SongChordRepository {

    fun clearChordCache() {
        getDatabase().getDeletedListDao().deleteAll()
    }

    fun getChords(songId: Long, instrumentName: String) : java.util.ArrayList<StringsInstrumentChord>? {
        val fetchedChords = getDatabase().getDeletedListDao().getChordsForSongAndInstrument(songId, instrumentName)
        // Only the first matching row is converted; a null or empty result gives null rather than
        // an empty list.
        return if (fetchedChords.isNullOrEmpty()) null else SongChord(fetchedChords.first()).getChordList()
    }

    fun getDatabase(): CifraDatabase {
        return CifraDatabase.database
    }
}
