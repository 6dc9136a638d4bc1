package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SyncPullCifra

/** The sheets a sync found changed on the server and still to fetch again (table `sync_pull_cifra`). */
object PendingPullCifraStore {
    private const val TABLE = "sync_pull_cifra"
    private val db get() = CifraDatabase.database.openHelper.writableDatabase

    fun savePullCifra(pull: SyncPullCifra): Long = db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
        put("id_song_version", pull.idSongVersion)
        put("url", pull.url)
        put("tone", pull.tone)
        put("capo", pull.capo)
        put("tuning", pull.tuning)
    })

    fun getAll(): List<SyncPullCifra> = db.query("SELECT _id, id_song_version, url, tone, capo, tuning FROM $TABLE").use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            SyncPullCifra(SyncPullCifraEntity(it.getLong(0), it.getLong(1), it.getString(2), it.getString(3), it.getInt(4), it.getString(5)))
        }.toList()
    }

    fun removeById(id: Long?) {
        db.delete(TABLE, "_id = ?", arrayOf(id))
    }
}

typealias SyncPullRepository = PendingPullCifraStore
