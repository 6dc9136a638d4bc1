package unnamed

/** The `sync_log_in_progress` table (generated implementation: SyncLogInProgressDaoImpl). */
interface LyricDao {
    fun insert(playlistEntity: PlaylistEntity): Long
    fun update(playlistEntity: PlaylistEntity)
    fun deleteAll()
    fun deleteById(playlistId: Long)
    fun findByIdList(idlist: String): List<PlaylistEntity>
    fun findById(playlistId: Long): PlaylistEntity?
}
