/*
 * Room migration from schema 10 to 11 that adds a nullable uuid text column to sync_log and
 * sync_log_in_progress.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration10To11 : Migration(10,11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        listOf(
            "sync_log",
            "sync_log_in_progress",
        ).forEach {
            database.execSQL("ALTER TABLE $it ADD COLUMN uuid TEXT DEFAULT NULL")
        }
    }
}
