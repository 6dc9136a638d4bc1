/*
 * Reads and writes sync-log records through the database's listDao and keeps no state of its own.
 * Lookups fetch SyncLog2 rows and wrap each one in a SyncLog through toSyncLog or toSyncLogs. save
 * goes the other way, copying a SyncLog's fields into a SyncLog2 and choosing update or insert.
 * Every method reads CifraDatabase.database afresh through database().
 */
package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SyncLog
import kotlinx.coroutines.flow.Flow

object SyncLogRepository {

    fun findFirst(id: String, operation: String): SyncLog? {
        // Which row comes first depends on the order the DAO query returns.
        val syncLogs = getByIdAndOperation(id, operation)
        return syncLogs.firstOrNull()
    }

    fun findOne(idList: String, operation: String, idApi: String): SyncLog? {
        val syncLogEntity = database().listDao.findByApiId(idList, operation, idApi)
        return toSyncLog(
            syncLogEntity,
        )
    }

    fun findSongOne(idList: String, operation: String, cifraId: String, idSongApi: String, type: String): SyncLog? {
        val syncLogEntity = database().listDao.findByChordKeys(idList, operation, cifraId, idSongApi, type)
        return toSyncLog(
            syncLogEntity,
        )
    }

    fun clearAll() {
        database().listDao.deleteAll()
    }

    fun deleteById(idLocal: Long) {
        database().listDao.deleteById(idLocal)
    }

    fun getByIdList(idList: String): ArrayList<SyncLog> {
        return toSyncLogs(
            database().listDao.findByIdList(idList)
        )
    }

    fun getByIdAndOperation(id: String, operation: String): ArrayList<SyncLog> {
        return toSyncLogs(
            database().listDao.findByListAndOperation(id, operation)
        )
    }

    fun save(syncLog: SyncLog): Long {
        // The timestamp is parsed before any database write. A null timestamp stores the current time.
        val syncLogEntity = SyncLog2(
            localId = syncLog.idLocal,
            apiId = syncLog.id,
            idList = syncLog.idList,
            songId = syncLog.songId,
            operation = syncLog.operation,
            timestamp = if (syncLog.timestamp!=null) CifraDatabase.createDateFormat().parse(syncLog.timestamp!!) else null,
            cifraId = syncLog.cifraId,
            type = syncLog.type,
            listType = syncLog.listType,
            isPublic = syncLog.publicType,
            songFromListId = syncLog.songFromListId,
            name = syncLog.name,
            tone = syncLog.tone,
            capo = syncLog.capo,
            tuning = syncLog.tuning,
            uuid = syncLog.uuid
        )
        // An existing row with this local id is updated and that id returned. Otherwise, including
        // when idLocal is null or names a row that no longer exists, a new row is inserted and the
        // insert result returned. The date parse above can throw before either write happens.
        return if (syncLog.idLocal != null && database().listDao.findByIdLocal(syncLog.idLocal!!) != null) {
            database().listDao.update(syncLogEntity)
            syncLog.idLocal!!
        } else {
            database().listDao.insert(syncLogEntity)
        }
    }

    fun database() = CifraDatabase.database

    fun count(): Int {
        return database().listDao.getCount()
    }

    fun observeCount(): Flow<Int> {
        return database().listDao.observeCount()
    }

    /**
     * A null DAO result becomes an empty list, so callers never receive null.
     */
    fun toSyncLogs(syncLogEntity: List<SyncLog2>?): ArrayList<SyncLog> {
        val syncLogs: ArrayList<SyncLog> = ArrayList()
        if (syncLogEntity != null) {
            for (syncLog in syncLogEntity) {
                syncLogs.add(SyncLog(syncLog))
            }
        }
        return syncLogs
    }

    /**
     * Null in, null out; otherwise one SyncLog wrapping the row.
     */
    fun toSyncLog(syncLogEntity: SyncLog2?): SyncLog? {
        var syncLog: SyncLog? = null
        if (syncLogEntity != null) {
            syncLog = SyncLog(syncLogEntity)
        }
        return syncLog
    }
}
