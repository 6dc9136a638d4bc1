/*
 * Room access to the song_version table, with a full read and a summary read that skips the json
 * column.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SongVersionDao2 {
    /**
     * REPLACE drops any row whose key conflicts before inserting, and the Long returned is the new
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(songVersion: SongVersionEntity): Long

    @Update
    fun update(songVersion: SongVersionEntity)

    @Query("DELETE FROM song_version WHERE _id = :id")
    fun deleteById(id: Long)

    /**
     * Sets json to an empty string when it is longer than 800000 characters; null json stays null,
     * since LENGTH(NULL) is NULL.
     */
    @Query("""
      UPDATE
      song_version
      SET
      json = '' WHERE LENGTH(json) > 800000
        """)
    fun trimLargeJson()

    @Query("""
        DELETE FROM song_version
        """)
    fun deleteAll()

    @Query("""
        SELECT
        _id, name, id_api, id_song, save_status, instrument, last_modified, created_at
        FROM song_version
        WHERE _id = :id
        """)
    /**
     * json is not selected, so the entity comes back without that column.
     */
    fun getSongVersionSummaryById(id: Long): SongVersionEntity?

    @Query("""
        SELECT
        *
        FROM song_version
        WHERE _id = :id
        """)
    fun getSongVersionById(id: Long): SongVersionEntity?
}
