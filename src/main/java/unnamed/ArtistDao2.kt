/*
 * Room access to the artist table, reading, writing and deleting Artist2 rows by their _id column.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ArtistDao2 {
    @Query(
        """
        SELECT
        *
        FROM artist
        WHERE _id = :id
        """
    )
    fun findById(id: Long): Artist2?

    @Query(
        """
        DELETE FROM artist
        """
    )
    fun deleteAll()

    /**
     * REPLACE overwrites any row already holding the same _id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(artist: Artist2)

    @Update
    fun update(artist: Artist2)

    @Query("DELETE FROM artist WHERE _id = :id")
    fun deleteById(id: Long)
}
