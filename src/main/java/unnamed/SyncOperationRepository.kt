package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SyncLog

/** The operations a running sync has taken from the sync log (table `sync_log_in_progress`). */
object SyncOperationRepository {
    private val dao get() = CifraDatabase.database.lyricDao

    fun saveOperation(log: SyncLog): Long = dao.insert(PlaylistEntity(null, log.id, log.idList, log.songId, log.operation,
        log.timestamp?.let { CifraDatabase.createDateFormat().parse(it) }, log.cifraId, log.type, log.listType, log.publicType,
        log.songFromListId, log.name, log.tone, log.capo, log.tuning, log.uuid))

    fun getOperationsByListId(idList: String): List<SyncLog> = dao.findByIdList(idList).map { SyncLog(it) }

    fun deleteOperationById(id: Long) = dao.deleteById(id)
}
