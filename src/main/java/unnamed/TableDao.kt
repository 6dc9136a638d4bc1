/*
 * Provides generic SQLite table access. Subclasses map entities to ContentValues and back, and
 * these methods build delete, insert and select calls on top of that mapping. Deletion matches
 * rows on idColumns, with the values read from the entity's own ContentValues. Inserts replace on
 * conflict, and reads walk a cursor through fromCursor into a list. When the entity or mDatabase
 * is null, each operation does nothing and returns false, -1 or an empty list.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

abstract class TableDao<T>(
    val tableName: String, private val idColumns: Array<String>?,
    private val lightSearchAll: Array<String>?, database: SQLiteDatabase
) {

    private val className: String

    /**
     * mDatabase is public and mutable. Each method checks it for null before use, so setting it to
     * null turns every operation into a no-op.
     */
    var mDatabase: SQLiteDatabase? = database

    init {
        className = javaClass.name
    }

    fun delete(entity: T?): Boolean {
        var rowsDeleted = NO_ID
        if (entity != null && mDatabase != null) {
            try {
                val where = StringBuilder()
                // Requires idColumns to be non-null, or the !! throws.
                val whereArgs = arrayOfNulls<String>(idColumns!!.size)
                val values = toContentValues(entity)
                // With idColumns [a, b], the where clause becomes "a = ? AND b = ?", and whereArgs
                // holds the entity's values for a and b in the same order.
                for (i in idColumns.indices) {
                    if (i != 0) {
                        where.append(" AND ")
                    }
                    where.append(idColumns[i]).append(" = ?")
                    whereArgs[i] = values.getAsString(idColumns[i])
                }
                rowsDeleted = mDatabase!!.delete(tableName, where.toString(), whereArgs)
            } catch (e: SQLiteConstraintException) {
                e.message
                // A constraint failure counts as zero rows deleted, so the method returns false.
                rowsDeleted = 0
            }

        }

        // Returns true only if at least one row was removed; the starting value of NO_ID (-1) also
        // gives false.
        return rowsDeleted > 0
    }

    fun findAll(): ArrayList<T> {
        val entityList = ArrayList<T>()
        if (mDatabase != null) {
            // Passing lightSearchAll as the projection limits the result to those columns; when it
            // is null, every column is returned.
            val cursor = mDatabase!!.query(
                tableName, lightSearchAll, null, null, null, null, null
            )
            try {
                while (cursor.moveToNext()) {
                    val entity = fromCursor(cursor)
                    entityList.add(entity)
                }
            } catch (cc: DatabaseException) {
                // A DatabaseException from fromCursor stops the loop, but the entities read before
                // it stay in the returned list.
                cc.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        return entityList
    }

    fun insert(entity: T?): Long {
        var id = NO_ID.toLong()
        if (entity != null && mDatabase != null) {
            try {
                val values = toContentValues(entity)
                // With CONFLICT_REPLACE, a row that clashes on a unique constraint is replaced.
                // The new row id is returned, or -1 if the insert fails.
                id = mDatabase!!.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            } catch (e: SQLiteException) {
                e.stackTrace
                e.message
            }

        }
        return id
    }

    /**
     * Each filter entry becomes an equality test joined with AND, and each order entry becomes
     * "column direction" joined with commas. For example, filter {name: x} with order {id: "DESC"}
     * gives selection "name = ?", argument x and orderBy "id DESC".
     */
    fun selectEntity(filter: ContentValues?, order: ContentValues? = null, lightSelect: Boolean? = null,
              limit: Int? = null): ArrayList<T> {
        val entityList = ArrayList<T>()
        if (mDatabase != null) {

            val selectOrder = StringBuilder()
            val selection: String?
            var selectionNames: Array<String?>? = null

            run {
                if (filter != null) {
                    val selectionColumns = StringBuilder()
                    val names = arrayOfNulls<String>(filter.size())

                    var i = 0
                    for ((key, _) in filter.valueSet()) {
                        if (i != 0) {
                            selectionColumns.append(" AND ")
                        }
                        selectionColumns.append(key).append(" = ?")
                        names[i] = filter.getAsString(key)
                        i++
                    }
                    selectionNames = names
                    selection = selectionColumns.toString()
                } else {
                    selection = null
                }
            }

            if (order != null) {
                var i = 0
                for ((key, orderType) in order.valueSet()) {
                    if (i != 0) {
                        selectOrder.append(", ")
                    }
                    // Order values must be Strings, or the cast throws.
                    selectOrder.append(key).append(" ").append(orderType as String)
                    i++
                }
            }

            // Only lightSelect == true narrows the columns; false or null selects all of them.
            val projection: Array<String>? = if (lightSelect == true) lightSearchAll else null
            val cursor: Cursor

            // The nine-argument query overload is the one that accepts a LIMIT, here with distinct
            // set to false. A null order leaves orderBy as an empty string in both branches.
            if (limit != null) {
                cursor = mDatabase!!.query(
                    false,
                    tableName,
                    projection,
                    selection,
                    selectionNames,
                    null,
                    null,
                    selectOrder.toString(),
                    limit.toString()
                )
            } else {
                cursor = mDatabase!!.query(
                    tableName,
                    projection,
                    selection,
                    selectionNames,
                    null,
                    null,
                    selectOrder.toString()
                )
            }

            try {
                while (cursor.moveToNext()) {
                    val entity = fromCursor(cursor)
                    entityList.add(entity)
                }
            } catch (cc: DatabaseException) {
                cc.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        return entityList
    }

    @Throws(DatabaseException::class)
    abstract fun fromCursor(cursor: Cursor): T

    abstract fun toContentValues(entity: T): ContentValues

    companion object {
        /**
         * Value returned by insert, and starting row count in delete, when no database work took
         * place.
         */
        const val NO_ID = -1
    }
}
