package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this when opening a version 7 database under the version 8 schema. SQLite's ALTER
 * TABLE cannot change column types or constraints, so each table is rebuilt by creating a temp
 * table, copying rows into it, dropping the old table and renaming the temp one. A failing
 * statement throws out of migrate, and the upgrade fails.
 */
object SongDatabaseMigration : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTimeMs = System.currentTimeMillis()

        // Order matters. List and artist are rebuilt before song and song_from_list, and song
        // before song_version and song_from_list. This way every table named in a FOREIGN KEY
        // clause already has its new shape when a child table that references it is created and
        // filled.
        rebuildListTable(database)
        rebuildArtistTable(database)
        rebuildSongTable(database)
        rebuildSongVersionTable(database)
        rebuildSyncListTable(database)
        rebuildSyncLogTable(database)
        rebuildSongChordsTable(database)
        rebuildSongFromListTable(database)
        rebuildSyncPullCifraTable(database)
        rebuildListDeletedTable(database)
        rebuildSyncListInProgressTable(database)
        rebuildSyncLogInProgressTable(database)

        val elapsed = System.currentTimeMillis() - startTimeMs
        "Migration elapsed time: $elapsed ms"
    }

    /**
     * Every column is copied with its original _id, so id_list values held in song_from_list still
     * match the same lists after the rebuild.
     */
    fun rebuildListTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE list_temp(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, " +
                "type INTEGER NOT NULL, list_order INTEGER NOT NULL, created_at TEXT, " +
                "master_time_stamp INTEGER, id_list_cifraclub INTEGER );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO list_temp (_id,name, type,list_order,created_at,master_time_stamp,id_list_cifraclub) " +
                "SELECT _id,name, type,list_order,created_at,master_time_stamp,id_list_cifraclub FROM list"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE list")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE list_temp RENAME TO list")
        //endregion
    }

    /**
     * The new name and url columns are NOT NULL, so the copy aborts if any old row has NULL there.
     * Keeping _id keeps song.id_artist values pointing at the same artists.
     */
    fun rebuildArtistTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE artist_temp(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, " +
                "url TEXT NOT NULL, img TEXT, img_color INTEGER, last_modified TEXT );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO artist_temp (_id,img, name,url,img_color,last_modified) " +
                "SELECT _id,img, name,url,img_color,last_modified FROM artist"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE artist")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE artist_temp RENAME TO artist")
        //endregion
    }


    /**
     * current_version is left out of the copy, so every song reaches version 8 with it NULL. Every
     * old row must have non-NULL name, url and id_artist, or the insert fails.
     */
    fun rebuildSongTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE song_temp(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_cifraclub INTEGER, " +
                "id_letras INTEGER, name TEXT NOT NULL, url TEXT NOT NULL, id_artist INTEGER NOT NULL, " +
                "current_version INTEGER, last_access TEXT, " +
                "FOREIGN KEY(id_artist) REFERENCES artist(_id) ON UPDATE NO ACTION ON DELETE CASCADE);"
        )

        database.execSQL("CREATE INDEX IF NOT EXISTS index_song_id_artist ON `song_temp` (id_artist)")
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO song_temp (_id,id_cifraclub, id_letras,name,url, id_artist,last_access) " +
                "SELECT _id,id_cifraclub, id_letras,name,url, id_artist,last_access FROM song"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE song")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE song_temp RENAME TO song")
        //endregion
    }

    /**
     * last_modified is not copied and starts NULL. After the rename, json values that are an empty
     * string become NULL; trimLargeJson writes that same empty string for oversized payloads, so
     * rows trimmed before the upgrade end up NULL. The id_song index is created on the final
     * table.
     */
    fun rebuildSongVersionTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE song_version_temp(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, " +
                "id_api INTEGER, id_song INTEGER NOT NULL, save_status INTEGER NOT NULL, instrument INTEGER, " +
                "created_at TEXT, last_modified TEXT, json TEXT, " +
                "FOREIGN KEY(id_song) REFERENCES song(_id) ON UPDATE NO ACTION ON DELETE CASCADE);"
        )

        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO song_version_temp (_id,name, id_api,id_song,save_status, instrument,created_at,json,id_song) " +
                "SELECT _id,name, id_api,id_song,save_status, instrument,created_at,json,id_song FROM song_version"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE song_version")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE song_version_temp RENAME TO song_version")
        //endregion

        database.execSQL("UPDATE song_version SET json = NULL WHERE json = ''")

        // criar indices
        database.execSQL("CREATE INDEX IF NOT EXISTS index_song_version_id_song ON song_version ( id_song);")
    }

    /**
     * One-to-one copy that keeps id values; this table declares no foreign keys.
     */
    fun rebuildSyncListTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE sync_list_temp(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, idlistAPI TEXT, " +
                "idListDb TEXT, timestamp INTEGER, type TEXT );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO sync_list_temp (id,idlistAPI, idListDb,type,timestamp) " +
                "SELECT id,idlistAPI, idListDb,type,timestamp FROM sync_list"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE sync_list")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE sync_list_temp RENAME TO sync_list")
        //endregion
    }

    /**
     * Same columns on both sides. idLocal values are kept, and AUTOINCREMENT continues above the
     * largest copied one.
     */
    fun rebuildSyncLogTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE sync_log_temp(idLocal INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id TEXT, " +
                "idlist TEXT, songId TEXT, operation TEXT, timestamp TEXT, cifraId TEXT, type TEXT," +
                "listType TEXT, public TEXT, songFromListId TEXT, name TEXT, tone TEXT,capo INTEGER, " +
                "tuning TEXT );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO sync_log_temp (idLocal,id,idlist,songId,operation,timestamp,cifraId,type," +
                "listType,public,songFromListId,name,tone,capo,tuning) " +
                "SELECT idLocal,id,idlist,songId,operation,timestamp,cifraId,type," +
                "listType,public,songFromListId,name,tone,capo,tuning FROM sync_log"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE sync_log")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE sync_log_temp RENAME TO sync_log")
        //endregion
    }

    /**
     * Source and target both use the column name intrument, so the copy matches column for column.
     * chords, song_version and intrument are NOT NULL, so every old row needs values there.
     */
    fun rebuildSongChordsTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        // "intrument" -> é instrument
        database.execSQL(
            "CREATE TABLE songChords_temp(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "chords TEXT NOT NULL, song_version INTEGER NOT NULL,intrument TEXT NOT NULL);"
        )

        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO songChords_temp (_id,chords, song_version,intrument) " +
                "SELECT _id,chords, song_version,intrument FROM songChords"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE songChords")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE songChords_temp RENAME TO songChords")
        //endregion
    }

    /**
     * Each row needs non-NULL id_song, id_list, order_list and id_song_version. The song and list
     * references are declared ON DELETE CASCADE, so entries follow the removal of their song or
     * list.
     */
    fun rebuildSongFromListTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE song_from_list_temp(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "id_api INTEGER, url TEXT, id_song INTEGER NOT NULL, id_list INTEGER NOT NULL, " +
                "order_list INTEGER NOT NULL, id_song_version INTEGER NOT NULL, " +
                // foreign keys
                " FOREIGN KEY(id_song) REFERENCES song(_id) ON UPDATE NO ACTION ON DELETE CASCADE, " +
                " FOREIGN KEY(id_list) REFERENCES list(_id) ON UPDATE NO ACTION ON DELETE CASCADE " +
                ");"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO song_from_list_temp (_id,url, id_api,id_song,id_list,id_song_version, order_list) " +
                "SELECT _id,url, id_api,id_song,id_list,id_song_version, order_list FROM song_from_list"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE song_from_list")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE song_from_list_temp RENAME TO song_from_list")
        //endregion

        // criar indices
        database.execSQL("CREATE INDEX IF NOT EXISTS index_song_from_list_id_song ON song_from_list ( id_song);")
        // Both referencing columns are indexed, so lookups and cascades coming from song or list
        // need not scan this table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_song_from_list_id_list ON song_from_list ( id_list);")
    }

    /**
     * One-to-one copy that keeps _id; AUTOINCREMENT continues above the largest copied value.
     */
    fun rebuildSyncPullCifraTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE sync_pull_cifra_temp(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "id_song_version INTEGER, url TEXT, tone TEXT, capo INTEGER, tuning TEXT );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO sync_pull_cifra_temp (_id,id_song_version, url,tone, capo,tuning) " +
                "SELECT _id,id_song_version, url,tone, capo,tuning FROM sync_pull_cifra"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE sync_pull_cifra")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE sync_pull_cifra_temp RENAME TO sync_pull_cifra")
        //endregion
    }

    /**
     * One-to-one copy; id, timestamp and id_list_cifraclub are unchanged.
     */
    fun rebuildListDeletedTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE list_deleted_temp(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "timestamp INTEGER, id_list_cifraclub INTEGER );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO list_deleted_temp (id,timestamp, id_list_cifraclub) " +
                "SELECT id, timestamp, id_list_cifraclub FROM list_deleted"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE list_deleted")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE list_deleted_temp RENAME TO list_deleted")
        //endregion
    }

    /**
     * One-to-one copy of every column, keeping id values.
     */
    fun rebuildSyncListInProgressTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE sync_list_in_progress_temp(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "idlistAPI TEXT, idListDb TEXT, timestamp INTEGER, syncId TEXT, type TEXT );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO sync_list_in_progress_temp (id,idlistAPI, idListDb, timestamp,syncId, type) " +
                "SELECT id,idlistAPI, idListDb, timestamp,syncId, type FROM sync_list_in_progress"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE sync_list_in_progress")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE sync_list_in_progress_temp RENAME TO sync_list_in_progress")
        //endregion
    }

    /**
     * Declares the same columns as sync_log and copies them all, keeping idLocal.
     */
    fun rebuildSyncLogInProgressTable(database: SupportSQLiteDatabase) {
        //region criar tabela temp
        database.execSQL(
            "CREATE TABLE sync_log_in_progress_temp(idLocal INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "id TEXT, idlist TEXT, songId TEXT, operation TEXT, timestamp TEXT, cifraId TEXT, type TEXT," +
                "listType TEXT, public TEXT, songFromListId TEXT, name TEXT, tone TEXT,capo INTEGER, " +
                "tuning TEXT );"
        )
        //endregion

        //region insert na tabela temp
        database.execSQL(
            "INSERT INTO sync_log_in_progress_temp (idLocal,id, idlist, songId, operation, timestamp, " +
                "cifraId, type, listType, public, songFromListId, name, tone, capo, tuning) " +
                "SELECT idLocal,id, idlist, songId, operation, timestamp, " +
                "cifraId, type, listType, public, songFromListId, name, tone, capo, tuning " +
                "FROM sync_log_in_progress"
        )
        //endregion

        //region drop na tabela antiga v7
        database.execSQL("DROP TABLE sync_log_in_progress")
        //endregion

        //region renomear tabela temp
        database.execSQL("ALTER TABLE sync_log_in_progress_temp RENAME TO sync_log_in_progress")
        //endregion
    }
}
