/*
 * Stores SyncListInProgress models through the database's songDao, converting them to and from
 * SyncListEntity rows. Each call fetches the database from CifraDatabase.database when it runs.
 */
package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress

object SyncListRepository {

    val database: CifraDatabase
        get() = CifraDatabase.database

    val allSyncLists: ArrayList<SyncListInProgress>
        get() {
            return  toModels(database.songDao.all)
        }

    fun saveSyncList(synclist : SyncListInProgress): Long {

        val syncList = SyncListEntity(
                synclist.idSyncList,
                synclist.idApi,
                synclist.idListDb,
                synclist.type,
                synclist.timestamp,
                synclist.syncId
        )

        // Updates only when the id is set and a row with it exists, and then returns that id.
        // Otherwise it inserts and returns what insert returns, so a set id with no row is
        // inserted.
        return if (synclist.idSyncList != null && database.songDao.findById(synclist.idSyncList!!) != null) {
            database.songDao.update(syncList)
            synclist.idSyncList!!
        } else {
            database.songDao.insert(syncList)
        }
    }

    fun getSyncListById(idListDB: Long): SyncListInProgress? {
        // Looks up by idListDb, not by the row id.
        val syncListEntity = database.songDao.findByIdListDb(idListDB)
        return if (syncListEntity != null) {
            SyncListInProgress(syncListEntity)
        } else {
            null
        }

    }

    /**
     * A null list gives an empty list.
     */
    fun toModels(syncListEntity: List<SyncListEntity>?): ArrayList<SyncListInProgress> {
        val syncListInProgressArrayList = ArrayList<SyncListInProgress>()
        if (syncListEntity != null) {
            for (syncList in syncListEntity) {
                syncListInProgressArrayList.add(SyncListInProgress(syncList))
            }
        }
        return syncListInProgressArrayList
    }

    fun clearAll() {
        database.songDao.deleteAll()
    }

    fun deleteById(id: Long) {
        database.songDao.deleteById(id)
    }
}
