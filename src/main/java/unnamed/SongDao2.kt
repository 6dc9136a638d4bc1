/*
 * Room data access for the song table: lookups by _id or a second id column, deletes, per-artist
 * counts and inserts.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SongDao2 {
    @Query("""
        SELECT
        *
        FROM song
        WHERE _id = :id
        """)
    fun findById(id: Long): SongEntity

    @Query("""
        DELETE FROM song
        """)
    fun deleteAll()

    @Query("DELETE FROM song WHERE _id = :id")
    fun deleteById(id: Long)

    @Query("""
        SELECT
        *
        FROM song
        WHERE id_cifraclub = :IdCifraClub
        """)
    fun findByCifraClubId(IdCifraClub: Long): SongEntity

    @Update
    fun update(song: SongEntity)

    @Query("SELECT COUNT(_id) FROM song WHERE id_artist = :idArtist")
    fun countByArtist(idArtist: Long): Int

    /**
     * REPLACE removes any row with a conflicting key before inserting; the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(song: SongEntity): Long

}
