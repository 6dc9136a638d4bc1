/*
 * Reads and writes rows of the song table through a SupportSQLiteDatabase. A row becomes a Song by
 * converting the cursor to JSON with an inherited helper and parsing that with Gson. Both lookups
 * follow one pattern: take the first row, parse it, and return null when no row matches or parsing
 * fails. Inserts copy Song fields onto columns by hand, and the object also exposes SQL for an
 * index on id_artist.
 */
package unnamed

import android.content.ContentValues
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.fennenex.cifraclub.database.domain.models.old.Song

object SongDao : SqlQueryBuilder() {
    /**
     * Exposes the private index statement declared at the bottom.
     */
    val artistIndexSql: String
        get() = ARTIST_INDEX_SQL

    fun findSongById(database: SupportSQLiteDatabase, id: Long, gson: Gson): Song? {
        var song: Song? = null
        val cursor = database.query(selectById("song", "_id", id), null)

        // Only the first matching row is used, and an empty result yields null.
        if (cursor.moveToFirst()) {
            try {
                song = gson.fromJson<Song>(cursorToJson(cursor), Song::class.java)
                // The cursor is closed here on success and again below on the no-row and failure
                // paths.
                cursor.close()
                return song
            } catch (e: Exception) {
                // A parse failure is logged with the first column's text and falls through,
                // returning null.
                Log.e("SongDao", "Error: ${cursor.getString(0)}", e)
            }

        }

        cursor.close()
        return song
    }

    fun findSongByCifraId(database: SupportSQLiteDatabase, id: Long, gson: Gson): Song? {
        var song: Song? = null
        // The id is a Long, so it is written straight into the SQL with no bind arguments.
        val sql = "SELECT * FROM song WHERE id_cifraclub = $id"
        val cursor = database.query(sql, null)

        if (cursor.moveToFirst()) {
            try {
                song = gson.fromJson<Song>(cursorToJson(cursor), Song::class.java)
                cursor.close()
                return song
            } catch (e: Exception) {
                Log.e("SongDao", "Error: ${cursor.getString(0)}", e)
            }

        }

        cursor.close()
        return song
    }

    fun insertSong(database: SupportSQLiteDatabase, song: Song) {
        val contentValues = ContentValues()
        with(contentValues) {
            put("_id", song.id)
            put("id_cifraclub", song.idCifraClub)
            put("id_letras", song.idLetras)
            put("current_version", song.currentVersion)
            put("name", song.name)
            put("url", song.url)
            put("id_artist", song.idArtist)
        }
        insertRow(database, "song", contentValues)
    }

    /**
     * IF NOT EXISTS lets this statement run again without failing once the index exists.
     */
    private val ARTIST_INDEX_SQL = "CREATE INDEX IF NOT EXISTS artist_ix ON song ( " +
            "id_artist" +
            ");"
}
