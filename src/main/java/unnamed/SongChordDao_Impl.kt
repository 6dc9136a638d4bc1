package unnamed

import androidx.room.RoomDatabase

/** Generated-code stand-in for [SongChordDao], written by hand. */
class SongChordDao_Impl(db: RoomDatabase) : DaoSupport(db), SongChordDao {
    override fun getChordsForSongAndInstrument(songId: Long, instrumentName: String) =
        list("SELECT * FROM songChords WHERE song_version = ? AND intrument = ?", songId, instrumentName) {
            HistoryEntity(it.long("_id"), it.str("chords") ?: "", it.long("song_version") ?: 0, it.str("intrument") ?: "")
        }

    override fun deleteAll() = exec("DELETE FROM songChords")
}
