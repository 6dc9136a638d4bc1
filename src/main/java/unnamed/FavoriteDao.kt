package unnamed

/** The `list_deleted` table: server lists deleted here, to delete on the server at the next sync. */
interface FavoriteDao {
    fun deleteAll()
    fun deleteById(id: Long)
    fun getAll(): List<DeletedListEntity>
    fun getById(id: Long): DeletedListEntity?
    fun findById(id: Long): DeletedListEntity?
    fun insert(entity: DeletedListEntity): Long
    fun update(entity: DeletedListEntity)
}
