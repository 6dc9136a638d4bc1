/*
 * A Room migration from schema 9 to 10 that adds a nullable is_public column to the list table, so
 * existing rows get NULL.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration9To10: Migration(9, 10) {
  override fun migrate(database: SupportSQLiteDatabase) {
    val alterSQL = "ALTER TABLE list"
    database.execSQL("$alterSQL ADD COLUMN is_public INT DEFAULT NULL")
  }
}
