package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * What Room's annotation processor generates for a DAO, written by hand for the DAOs whose
 * generated classes are not in the tree: queries with bound arguments, writes in a transaction
 * (so that Room's invalidation tracker tells observers), flows re-run on table changes.
 */
abstract class DaoSupport(protected val db: RoomDatabase) {
    protected val dates = DateConverter()

    protected fun <T> list(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c -> buildList { while (c.moveToNext()) add(read(c)) } }

    protected fun <T> one(sql: String, vararg args: Any?, read: (Cursor) -> T): T? = list(sql, *args, read = read).firstOrNull()

    protected fun count(sql: String, vararg args: Any?): Int = one(sql, *args) { it.getInt(0) } ?: 0

    protected fun exec(sql: String, vararg args: Any?) = db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }

    protected fun insert(table: String, values: ContentValues): Long =
        db.runInTransaction<Long> { db.openHelper.writableDatabase.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values) }

    protected fun update(table: String, values: ContentValues, idColumn: String) {
        db.runInTransaction { db.openHelper.writableDatabase.update(table, SQLiteDatabase.CONFLICT_ABORT, values, "`$idColumn` = ?", arrayOf(values.get(idColumn))) }
    }

    protected fun <T> flow(vararg tables: String, block: () -> T): Flow<T> =
        CoroutinesRoom.createFlow(db, false, arrayOf(*tables), Callable { block() })

    protected suspend fun <T> io(block: () -> T): T = CoroutinesRoom.execute(db, false, Callable { block() })

    protected fun Cursor.long(column: String): Long? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getLong(it) }
    protected fun Cursor.int(column: String): Int? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getInt(it) }
    protected fun Cursor.str(column: String): String? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }
    protected fun Cursor.date(column: String) = dates.stringToDate(str(column))
}
