/*
 * Reads and writes rows of the artist table through a SupportSQLiteDatabase, using query and
 * insert helpers inherited from SqlQueryBuilder. A read turns the first matching row into JSON and
 * parses it into Artist with Gson.
 */
package unnamed

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.fennenex.cifraclub.database.domain.models.old.Artist

object ArtistDao : SqlQueryBuilder() {

    fun getArtistById(database: SupportSQLiteDatabase, artistId: Long, gson: Gson): Artist? {
        val selectByIdQuery = buildSelectByIdQuery(tableName = "artist", columnName = "_id", id = artistId)
        val cursor = database.query(selectByIdQuery)
        // Only the first row is read. An empty result, or a row that Gson fails to parse, falls
        // through and returns null.
        if (cursor.moveToFirst()) {
            try {
                val artist = gson.fromJson(cursorToJson(cursor), Artist::class.java)
                cursor.close()
                return artist
            } catch (e: Exception) {
                StringBuilder("Error: ").append(cursor.getString(0))
            }
        }
        // Reached when there is no match or parsing throws, so the cursor is closed on every path
        // out of the method.
        cursor.close()
        return null
    }

    fun insertArtist(database: SupportSQLiteDatabase, artist: Artist) {

        // Writes five columns, using the artist's own id as _id.
        val contentValues = ContentValues().apply {
            put("_id", artist.id)
            put("img", artist.image)
            put("name", artist.name)
            put("url", artist.url)
            put("img_color", artist.imageColor)
        }
        insertRow(database, "artist", contentValues)
    }
}
