/*
 * Room data access for song_from_list rows, which tie songs and song versions to lists. Reads
 * filter or join by list id, song id, song version and API id. Counts come either once or as Flow
 * values that Room emits again when the tables change. Writes are a replacing insert, update,
 * deletes, and a suspend reorder through order_list.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SongFromListDao {

    /**
     * REPLACE deletes the row with the conflicting key and inserts the new one, and the returned
     * Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(songFromList: SongFromList2): Long

    @Update
    fun update(songFromList: SongFromList2)

    @Query("""
        DELETE FROM song_from_list
        """)
    fun deleteAll()

    @Query("DELETE FROM song_from_list WHERE _id = :id")
    fun deleteById(id: Long)

    @Query("SELECT COUNT(_id) FROM song_from_list WHERE id_list = :idList")
    fun countByList(idList: Long): Int

    @Query("""
        SELECT
        *
        FROM song_from_list
        WHERE _id = :id
        ORDER BY order_list ASC
        """)
    fun findById(id: Long): SongFromList2?

    @Query("""
        SELECT
        *
        FROM song_from_list
        WHERE id_list = :idList AND id_song = :idSong
        """)
    fun findEntries(idList: Long, idSong: Long): List<SongFromList2>

    @Query("""
        SELECT
        list.*
        FROM song_from_list AS list
        INNER JOIN song_version AS song
        ON song._id = list.id_song_version
        AND list.id_list = :idList
        ORDER BY song.created_at COLLATE UNICODE DESC
        """)
    /**
     * The id_list test sits in the join condition, which for an inner join filters just as WHERE
     * would. Rows come newest song version first.
     */
    fun getSongsByListOrderedByDate(idList: Long): List<SongFromList2>

    @Query("""
        SELECT
        list.*
        FROM song_from_list AS list
        INNER JOIN song_version AS song
        ON song._id = list.id_song_version
        AND list.id_list = :idList
        ORDER BY list.order_list COLLATE UNICODE
        """)
    fun getSongsByListOrderedByOrder(idList: Long): List<SongFromList2>

    @Query("SELECT COUNT(_id) FROM song_from_list WHERE id_song = :idSong")
    fun countBySong(idSong: Long): Int

    @Query("""
        SELECT
        *
        FROM song_from_list
        WHERE id_list = :idList AND id_song = :idSong AND (id_api = -1 OR id_api IS NULL)
        """)
    /**
     * Returns entries not yet known to the API, those whose id_api is -1 or NULL.
     */
    fun getLocalEntriesForSong(idList: Long, idSong: Long): List<SongFromList2>

    @Query("SELECT COUNT(_id) FROM song_from_list WHERE id_list = :idList")
    fun countByListLive(idList: Long): Flow<Int>

    @Query("""
        SELECT song_from_list.*
        FROM song_from_list
        
        INNER JOIN song_version AS song 
        ON song._id = song_from_list.id_song_version
        
        INNER JOIN list
        ON song_from_list.id_list = list._id AND list.type = 1
        
        ORDER BY song.last_modified COLLATE UNICODE DESC
        """)
    /**
     * Favorites are rows whose list has type 1, ordered by most recently modified version first.
     */
    suspend fun getFavoriteSongs(): List<SongFromList2>

    @Query("""
        SELECT song_from_list.* 
        FROM song_from_list
        INNER JOIN song AS songCifra
        ON song_from_list.id_song = songCifra._id
        AND song_from_list.id_list = :idList
        AND songCifra.id_cifraclub = :idCifraClub
        """)
    /**
     * Matches on the song's id_cifraclub, not its local _id, and if several rows match Room
     * returns the first.
     */
    fun findByListAndCifraId(idList: Long, idCifraClub: Long): SongFromList2?

    @Query("""
        SELECT list.*
        FROM song_from_list AS list
        INNER JOIN song_version AS version
        ON list.id_song_version = version._id
        AND list.id_list = :idList
        AND version.id_api = :versionIdApi
        """)
    fun getByListAndVersionApi(idList: Long, versionIdApi: Int): List<SongFromList2>

    @Query("""
        SELECT COUNT(*) 
        FROM song_from_list
        INNER JOIN song AS songCifra ON song_from_list.id_song = songCifra._id
        INNER JOIN list AS songbook ON song_from_list.id_list = songbook._id
        AND songbook.type = 2
        AND songCifra.id_cifraclub = :idSong
        """)
    /**
     * Counts the song's entries, matched by id_cifraclub, in lists of type 2, and the Flow emits
     * again on table changes.
     */
    fun countInSongbooks(idSong: Long): Flow<Int>

    @Query("""
        SELECT
        *
        FROM song_from_list
        WHERE id_api = :idApi
        ORDER BY order_list ASC
        """)
    fun getByApiId(idApi: Long): List<SongFromList2>

    @Query("UPDATE song_from_list SET order_list = :order WHERE _id = :id")
    suspend fun updateOrder(id: Long, order: Int)
}
