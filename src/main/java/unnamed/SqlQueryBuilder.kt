/*
 * Turns a cursor's current row into a JSON string keyed by column, builds SELECT text by
 * interpolation and inserts rows replacing conflicts.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import org.json.JSONObject

open class SqlQueryBuilder {
    /**
     * Reads only the row the cursor is on, so position it first.
     */
    open fun cursorToJson(cursor: Cursor): String {

        val totalColumn = cursor.columnCount
        val rowObject = JSONObject()

        for (i in 0 until totalColumn) {
            if (cursor.getColumnName(i) != null) {

                try {
                    // Values go in as strings, later duplicate names overwrite earlier ones, and a
                    // throwing put skips that column.
                    rowObject.put(cursor.getColumnName(i), cursor.getString(i))
                } catch (e: Exception) {
                    e.message ?: e.toString()
                }

            }
        }

        return rowObject.toString()
    }

    // Build a SQL query to select all rows from a table
    fun buildSelectAllQuery(tableName: String): String {
        return "SELECT * FROM $tableName"
    }
    fun buildSelectByIdQuery(tableName: String, columnName: String, id: Long): String {
        return "SELECT * FROM $tableName WHERE $columnName = $id"
    }

    fun insertRow(database: SupportSQLiteDatabase, tableName: String, contentValues: ContentValues): Long {
        // Returns the new row id, or -1 on error.
        return database.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, contentValues)
    }

}
