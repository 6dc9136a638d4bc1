package unnamed

import androidx.room.RoomDatabase

/** Generated-code stand-in for [ListDao], written by hand. */
class ListDao_Impl(db: RoomDatabase) : DaoSupport(db), ListDao {
    private fun read(c: android.database.Cursor) = ListEntity(c.long("_id"), c.str("name"), c.int("type") ?: 0, c.int("list_order") ?: 0,
        c.date("created_at"), c.long("master_time_stamp"), c.long("id_list_cifraclub"), c.int("is_public")?.let { it != 0 })

    override suspend fun getListsByType(type: Int) = io { list("SELECT * FROM list WHERE type = ? ORDER BY created_at DESC", type, read = ::read) }

    override suspend fun getAllLists() = io { list("SELECT * FROM list ORDER BY created_at DESC", read = ::read) }
}
