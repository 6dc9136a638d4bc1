/*
 * Room access to the songChords table: reads the rows for one song version and instrument name,
 * and clears the whole table.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SongChordDao {
    @Query(
        """
        SELECT
        *
        FROM songChords
        WHERE song_version = :songId 
        AND intrument = :instrumentName
        """
    )
    fun getChordsForSongAndInstrument(
        songId: Long,
        instrumentName: String
    ): List<HistoryEntity>

    @Query(
        """
        DELETE FROM songChords
        """
    )
    fun deleteAll()
}
