/*
 * Reads and writes song lists in the list table through a SupportSQLiteDatabase. getSongListByType
 * turns a matching row into JSON and parses it with Gson, and insertSongList maps a SongList's
 * fields onto named columns.
 */
package unnamed

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.fennenex.cifraclub.database.domain.models.old.SongList

object SongListTable : SqlQueryBuilder() {

    internal val dropTableSql = "DROP TABLE IF EXISTS list"

    internal fun getSongListByType(database: SupportSQLiteDatabase, type: Int, gson: Gson): SongList? {
        val sqlQuery = "SELECT * FROM list WHERE type = $type"
        val cursor = database.query(sqlQuery, null)
        // Only the first matching row is read. A parse that yields null or throws falls through to
        // the close below and returns null, as does a query with no rows.
        if (cursor.moveToFirst()) {
            try {
                val json = cursorToJson(cursor)
                gson.fromJson(json, SongList::class.java)?.let {
                    // The cursor is closed here because returning early skips the shared close
                    // below.
                    cursor.close()
                    return it
                }
            } catch (e: Exception) {
                "Error: " + cursor.getString(0)
            }
        }
        cursor.close()
        return null
    }


    internal fun insertSongList(database: SupportSQLiteDatabase, songList: SongList) {
        val contentValues = ContentValues().apply {
            put("_id", songList.id)
            put("name", songList.name)
            put("type", songList.listType)
            put("list_order", songList.order)
            put("master_time_stamp", songList.masterTimeStamp)
            put("id_list_cifraclub", songList.idCifraClub)
        }

        insertRow(database, "list", contentValues)
    }
}
