/*
 * Room data access for the sync_log table: inserts, updates, deletes and lookups of SyncLog2 rows,
 * mostly filtered by list id and operation, plus row counts. Every call except observeCount
 * returns its result directly. observeCount instead emits a new count as the table changes.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncLogDao {

    /**
     * With REPLACE, a row whose key already exists is deleted and this one is inserted in its
     * place; the returned Long is the new row's rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(syncLog: SyncLog2): Long

    @Update
    fun update(syncLog: SyncLog2)

    @Query("""
       DELETE FROM sync_log
        """
    )
    fun deleteAll()

    @Query("""
        SELECT
        *
        FROM sync_log
        WHERE idlist = :idList AND operation = :operation
        """
    )
    fun findByListAndOperation(idList: String, operation: String): List<SyncLog2>
    @Query("""
        SELECT
        *
        FROM sync_log
        WHERE idlist = :idList AND
        operation = :operation AND
        id = :idApi
        """
    )
    /**
     * Returns null when no row matches; if several match, Room returns the first.
     */
    fun findByApiId(idList: String, operation: String, idApi: String): SyncLog2?
    @Query("""
        SELECT
        *
        FROM sync_log
        WHERE idlist = :idList AND
        operation = :operation AND
        cifraId = :cifraId AND
        songId = :idSongApi AND
        type = :type
        """
    )
    fun findByChordKeys(idList: String, operation: String, cifraId: String,
                        idSongApi: String, type: String): SyncLog2?

    @Query("DELETE FROM sync_log WHERE idLocal = :id")
    fun deleteById(id: Long)

    @Query("""
        SELECT
        *
        FROM sync_log
        WHERE idlist = :idList
        ORDER BY idLocal ASC
        """
    )
    fun findByIdList(idList: String): List<SyncLog2>
    @Query("""
        SELECT
        *
        FROM sync_log
        WHERE idLocal = :idLocal
        """
    )
    fun findByIdLocal(idLocal: Long): SyncLog2?
    @Query("SELECT COUNT(idLocal) FROM sync_log")
    fun getCount(): Int

    /**
     * Gives the same count as getCount, but as a Flow that Room queries again and re-emits
     * whenever sync_log changes.
     */
    @Query("SELECT COUNT(idLocal) FROM sync_log")
    fun observeCount(): Flow<Int>

}
