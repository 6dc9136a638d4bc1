package unnamed

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase

/** Generated-code stand-in for [PlaylistDao], written by hand. */
class PlaylistDao_Impl(db: RoomDatabase) : DaoSupport(db), PlaylistDao {
    private fun read(c: Cursor) = SongEntity2(c.long("id"), c.str("idlistAPI"), c.str("idListDb"), c.str("type"), c.long("timestamp"))

    private fun values(e: SongEntity2) = ContentValues().apply {
        put("id", e.idSyncList); put("idlistAPI", e.idlistAPI); put("idListDb", e.idListDb); put("type", e.type); put("timestamp", e.timestamp)
    }

    override fun findById(id: Long) = one("SELECT * FROM sync_list WHERE id = ?", id, read = ::read)
    override fun findByDbId(idListDb: Long) = one("SELECT * FROM sync_list WHERE idListDb = ?", idListDb.toString(), read = ::read)
    override fun findByApiId(idListApi: Long) = one("SELECT * FROM sync_list WHERE idlistAPI = ?", idListApi.toString(), read = ::read)
    override fun findByType(type: String) = one("SELECT * FROM sync_list WHERE type = ?", type, read = ::read)
    override fun getAll() = list("SELECT * FROM sync_list ORDER BY id", read = ::read)
    override fun update(entity: SongEntity2) = update("sync_list", values(entity), "id")
    override fun insert(entity: SongEntity2) = insert("sync_list", values(entity))
    override fun delete(listId: Long) = exec("DELETE FROM sync_list WHERE id = ?", listId)
    override fun clearAll() = exec("DELETE FROM sync_list")
}
