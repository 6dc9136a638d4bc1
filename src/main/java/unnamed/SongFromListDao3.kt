/*
 * Reads and writes rows of the song_from_list table, using query and insert helpers inherited from
 * SqlQueryBuilder. Reading turns each row into JSON and lets Gson build a SongFromList, so the
 * JSON keys must match the model's fields. Writing maps each field to its column by hand.
 */
package unnamed

import android.content.ContentValues
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.fennenex.cifraclub.database.domain.models.old.SongFromList

// DATABASE ACCESS OBJECT
object SongFromListDao3 : SqlQueryBuilder() {
    /**
     * SQL that removes the song_from_list table and does nothing if the table is absent.
     */
    val dropSql = "DROP TABLE IF EXISTS song_from_list"

    // Function to read all songs
    fun readAllSongs(database: SupportSQLiteDatabase, gson: Gson): List<SongFromList> {
        val cursor = database.query(selectAll("song_from_list"), null)
        val listSongFromList = mutableListOf<SongFromList>()

        // Each row converts inside its own try block, so a failure drops only that row and logs
        // the row's first column.
        while (cursor.moveToNext()) {
            try {
                val songFromListInJson = cursorToJson(cursor)
                // A null result from Gson is left out of the list.
                gson.fromJson(songFromListInJson, SongFromList::class.java)?.run {
                    listSongFromList.add(this)
                }
            } catch (e: Exception) {
                Log.e("SongFromListDao3", "Error: ${cursor.getString(0)}", e)
            }
        }

        // The cursor is closed only after every row has been read.
        cursor.close()
        return listSongFromList
    }

    // Function to insert a new song_from_list object
    fun insertSongFromList(database: SupportSQLiteDatabase, songFromList: SongFromList) {
        val values = ContentValues().apply {
            // Each key here is a column name and must match the table's schema.
            put("_id", songFromList.id)
            put("url", songFromList.url)
            put("id_api", songFromList.idAPI)
            put("id_song", songFromList.idSong)
            put("id_list", songFromList.idList)
            put("id_song_version", songFromList.idSongVersion)
            put("order_list", songFromList.order)
        }

        insertRow(database, "song_from_list", values)
    }
}
