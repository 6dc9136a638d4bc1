/*
 * Room migration from schema version 1 to 2 that creates the songs_history table with indexes on
 * _id and last_modified, then seeds it. Seeding uses DefaultListFactory to build a list and
 * DatabaseInserter to insert it as history, without using the migration's database handle. Any
 * exception during seeding is printed and swallowed, so the table and indexes still exist
 * afterwards.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity

object SongsHistoryMigration : Migration(1, 2) {

    fun syncCifras() {
        val cifras: SongListApiV2Entity? = DefaultListFactory().create()
        // Inserts only when both the result and its cifras list are non-null and the list has at
        // least one entry.
        if (cifras?.cifras != null && cifras.cifras!!.isNotEmpty()) {
            DatabaseInserter().insertHistory(cifras.cifras!!, null)
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        val insertStart = System.currentTimeMillis()
        database.execSQL("CREATE TABLE songs_history(_id INTEGER PRIMARY KEY, id_cifra INTEGER, name TEXT NOT NULL, url TEXT NOT NULL, artist TEXT NOT NULL, created_at TIMESTAMP DEFAULT (datetime('now', 'localtime')), last_modified TIMESTAMP DEFAULT (datetime('now', 'localtime')), json TEXT );")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_id ON songs_history ( _id);")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_last_modified ON songs_history ( last_modified);")
        // Catching here keeps a seeding failure from aborting the schema change.
        try {
            syncCifras()
        } catch (error: Exception) {
            // Message is composed but not emitted anywhere
            "Error: ${error.message}"
            error.printStackTrace()
        }

        // Measured from before the CREATE statements, so it covers the table and index creation as
        // well as seeding.
        val elapsedTime = System.currentTimeMillis() - insertStart
        // Message is composed but not emitted anywhere
        "Migration elapsed time: $elapsedTime ms"
    }
}
