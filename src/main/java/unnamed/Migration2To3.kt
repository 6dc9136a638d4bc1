package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Handles database migrations between v2 and v3.
 */
object Migration2To3 : Migration(2, 3) {
    /**
     * Left empty, yet registering it lets Room open a version-2 database as version 3.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema changes are needed between these versions.
    }
}
