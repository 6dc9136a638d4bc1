package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 9 gives each list entry a uuid, so the server can tell entries of the same song apart. */
object Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE song_from_list ADD COLUMN uuid TEXT DEFAULT NULL")
    }
}
