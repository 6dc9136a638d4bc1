/*
 * Upgrades the Room database from version 3 to 4. It drops and recreates the artist, song, list,
 * song_version and song_from_list tables, adds their indexes, then hands the database to
 * LegacyDataMigrator. The old songs_history, songs and songlists tables are dropped only after
 * that call returns. The order matters: the new schema must exist before the migrator runs, and
 * the legacy tables still exist while it does.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SongDatabaseMigration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val dbMigrator = LegacyDataMigrator()
        val startTime = System.currentTimeMillis()

        // Create new modified database schema
        database.execSQL("DROP TABLE IF EXISTS artist")
        // artist._id has no AUTOINCREMENT, so ids are plain rowids; last_modified defaults to
        // local time at insert.
        database.execSQL("CREATE TABLE artist(_id INTEGER PRIMARY KEY, name TEXT NOT NULL, url TEXT NOT NULL, img TEXT, img_color INTEGER, last_modified TIMESTAMP DEFAULT (datetime('now', 'localtime')) );")
        database.execSQL("DROP TABLE IF EXISTS song")
        // Recreated empty, so any rows from version 3 in a table named song are discarded;
        // id_artist must point at an artist row.
        database.execSQL("CREATE TABLE song(_id INTEGER PRIMARY KEY AUTOINCREMENT, id_cifraclub INTEGER, id_letras INTEGER, name TEXT NOT NULL, url TEXT NOT NULL, id_artist INTEGER NOT NULL, current_version INTEGER, last_access TIMESTAMP DEFAULT (datetime('now', 'localtime')), FOREIGN KEY(id_artist) REFERENCES artist(_id));")
        database.execSQL(SongListTable.dropTableSql)
        database.execSQL("CREATE TABLE list(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER NOT NULL, list_order INTEGER NOT NULL, created_at TIMESTAMP DEFAULT (datetime('now', 'localtime')), master_time_stamp INTEGER, id_list_cifraclub INTEGER );")
        database.execSQL("DROP TABLE IF EXISTS song_version")
        database.execSQL("CREATE TABLE song_version(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, id_api INTEGER, id_song INTEGER NOT NULL, save_status INTEGER NOT NULL, instrument INTEGER, created_at TIMESTAMP DEFAULT (datetime('now', 'localtime')), last_modified TIMESTAMP DEFAULT (datetime('now', 'localtime')), json TEXT NOT NULL, FOREIGN KEY(id_song) REFERENCES song(_id));")
        database.execSQL(SongFromListDao3.dropSql)
        // Each row places one song and one of its versions into a list, with its position kept in
        // order_list.
        database.execSQL("CREATE TABLE song_from_list(_id INTEGER PRIMARY KEY AUTOINCREMENT, id_api INTEGER, url TEXT, id_song INTEGER NOT NULL, id_list INTEGER NOT NULL, order_list INTEGER NOT NULL, id_song_version INTEGER NOT NULL,  FOREIGN KEY(id_song) REFERENCES song(_id),  FOREIGN KEY(id_list) REFERENCES list(_id) );")
        database.execSQL(SongDao.getArtistIndexSql())

        // Create indexes
        database.execSQL("CREATE INDEX IF NOT EXISTS index_order ON list ( list_order);")
        database.execSQL("CREATE INDEX IF NOT EXISTS song_ix ON song_version ( id_song);")
        database.execSQL("CREATE INDEX IF NOT EXISTS song_version_ix ON song_from_list ( id_song_version);")
        database.execSQL("CREATE INDEX IF NOT EXISTS order_ix ON song_from_list ( order_list);")
        database.execSQL("CREATE INDEX IF NOT EXISTS list_ix ON song_from_list ( id_list);")
        // Runs once every new table and index exists and receives the same database handle, so its
        // work is part of this migration.
        dbMigrator.migrate(database)

        // Dropped only after the migrator returns, so these tables are still present while it
        // runs.
        database.execSQL("DROP TABLE IF EXISTS songs_history")
        database.execSQL("DROP TABLE IF EXISTS songs")
        database.execSQL("DROP TABLE IF EXISTS songlists")
        // Wall-clock milliseconds, e.g. a start of 1000 and an end of 1250 gives 250.
        val elapsedTime = System.currentTimeMillis() - startTime
        // The elapsed time message is built but not output anywhere
        StringBuilder().append("Migration elapsed time: ").append(elapsedTime).append(" ms")
    }


}
