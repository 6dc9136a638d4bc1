package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Test
    fun migration9To10AddsThePublicFlagToLists() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name("migration.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(9) {
                override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE list (id INTEGER PRIMARY KEY, name TEXT)")
                }
                override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        db.execSQL("INSERT INTO list (name) VALUES (?)", arrayOf<Any>("Rock"))
        Migration9To10.migrate(db)
        db.query("SELECT is_public FROM list").use { c ->
            assertTrue(c.moveToFirst())
            assertTrue(c.isNull(0))
        }
    }

    @Test
    fun aVersion7DatabaseOpensAsVersion11WithItsLists() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val v7 = mapOf(
            "list" to "_id INTEGER PRIMARY KEY, name, type, list_order, created_at, master_time_stamp, id_list_cifraclub",
            "artist" to "_id INTEGER PRIMARY KEY, img, name, url, img_color, last_modified",
            "song" to "_id INTEGER PRIMARY KEY, id_cifraclub, id_letras, name, url, id_artist, current_version, last_access",
            "song_version" to "_id INTEGER PRIMARY KEY, name, id_api, id_song, save_status, instrument, created_at, json",
            "sync_list" to "id INTEGER PRIMARY KEY, idlistAPI, idListDb, type, timestamp",
            "songChords" to "_id INTEGER PRIMARY KEY, chords, song_version, intrument",
            "song_from_list" to "_id INTEGER PRIMARY KEY, url, id_api, id_song, id_list, id_song_version, order_list",
            "sync_pull_cifra" to "_id INTEGER PRIMARY KEY, id_song_version, url, tone, capo, tuning",
            "list_deleted" to "id INTEGER PRIMARY KEY, timestamp, id_list_cifraclub",
            "sync_list_in_progress" to "id INTEGER PRIMARY KEY, idlistAPI, idListDb, timestamp, syncId, type",
        )
        // an older install's file, in place of the one the app's start opens on a worker
        val appDatabase = com.fennenex.cifraclub.database.data.CifraDatabase.database!!
        for (i in 0 until 50) if (!appDatabase.isOpen) Thread.sleep(100)
        appDatabase.close()
        context.deleteDatabase("cifraclub.sqlite")
        val log = "idLocal INTEGER PRIMARY KEY, id, idlist, songId, operation, timestamp, cifraId, type, listType, public, songFromListId, name, tone, capo, tuning"
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("cifraclub.sqlite")
            .callback(object : SupportSQLiteOpenHelper.Callback(7) {
                override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                    (v7 + mapOf("sync_log" to log, "sync_log_in_progress" to log)).forEach { (t, c) -> db.execSQL("CREATE TABLE $t ($c)") }
                    db.execSQL("INSERT INTO list (name, type, list_order) VALUES ('Rock', 2, 0)")
                }
                override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }
        // The app's own database build runs 7 to 8 to 9 to 10 to 11 and checks the schema.
        onWorker {
            // Read through the DAO: SongListRepository's first use would add the fixed lists.
            val db = DatabaseModule.provideDatabase(context)
            assertEquals(listOf("Rock"), db.historyDao.getAll()!!.map { it.name })
            db.close()
        }
    }
}
