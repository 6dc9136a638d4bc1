/*
 * Room migration from schema version 5 to 6 that only creates the songChords table; it copies no
 * data and alters no existing table.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val start = System.currentTimeMillis()
        // SQLite assigns ids through AUTOINCREMENT, and the other three columns reject null.
        val createChordTableSQL =
            "CREATE TABLE songChords(_id INTEGER PRIMARY KEY AUTOINCREMENT, chords TEXT NOT NULL, song_version INTEGER NOT NULL,intrument TEXT NOT NULL);"
        database.execSQL(createChordTableSQL)
        val elapsed = System.currentTimeMillis() - start
        "Migration elapsed time: $elapsed ms"
    }
}
