package unnamed

/** The `sync_list` table: lists with changes to send at the next sync. */
interface PlaylistDao {
    fun findById(id: Long): SongEntity2?
    fun findByDbId(idListDb: Long): SongEntity2?
    fun findByApiId(idListApi: Long): SongEntity2?
    fun findByType(type: String): SongEntity2?
    fun getAll(): List<SongEntity2>
    fun update(entity: SongEntity2)
    fun insert(entity: SongEntity2): Long
    fun delete(listId: Long)
    fun clearAll()
}
