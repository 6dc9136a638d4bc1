package unnamed

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase

/** Generated-code stand-in for [FavoriteDao], written by hand. */
class FavoriteDao_Impl(db: RoomDatabase) : DaoSupport(db), FavoriteDao {
    private fun read(c: Cursor) = DeletedListEntity(c.long("id"), c.long("id_list_cifraclub"), c.long("timestamp"))

    private fun values(e: DeletedListEntity) = ContentValues().apply { put("id", e.id); put("id_list_cifraclub", e.idCifraClub); put("timestamp", e.timestamp) }

    override fun deleteAll() = exec("DELETE FROM list_deleted")
    override fun deleteById(id: Long) = exec("DELETE FROM list_deleted WHERE id = ?", id)
    override fun getAll() = list("SELECT * FROM list_deleted ORDER BY id", read = ::read)
    override fun getById(id: Long) = one("SELECT * FROM list_deleted WHERE id = ?", id, read = ::read)
    override fun findById(id: Long) = getById(id)
    override fun insert(entity: DeletedListEntity) = insert("list_deleted", values(entity))
    override fun update(entity: DeletedListEntity) = update("list_deleted", values(entity), "id")
}
