/*
 * Syncs one list with its API copy. Unless the shared cancel flag is set, it loads the local list,
 * copies the API ids and timestamp onto the in-progress record, and pulls songs from the API when
 * the list needs updating. A pending delete then schedules a list sync.
 */
package unnamed

import com.fennenex.cifraclub.database.domain.models.old.SongList
import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress

object ListSyncer {

    suspend fun sync(
        songListAPIV3: SongListApiV3?,
        syncList: SyncListInProgress,
    ): SyncListInProgress {
        if (SyncListManager.cancelFlag.get()) return syncList

        songListAPIV3?.let { songListApi ->
            val repository = SongListRepository2()

            // The cancel flag is checked again before each later step, so a cancel set during
            // earlier work skips what follows; idListDb must be non-null here or !! throws.
            if (!SyncListManager.cancelFlag.get()) {
                val songListDb: SongList? = SongListRepository.getListById(syncList.idListDb!!.toLong())
                SyncListManager.applySyncListIds(songListApi, syncList)
                syncList.timestamp = songListApi.timestamp

                val needsUpdate = SyncListManager.needsListUpdate(songListDb, songListApi)

                if (!SyncListManager.cancelFlag.get() && needsUpdate) {
                    SyncListManager.syncSongsFromApi(
                        repository,
                        SyncListManager.resolveListIdByLocal(songListApi, syncList.idListDb!!.toLong()),
                        songListApi,
                    )
                }
            }
        }

        if (SyncListManager.hasDeleteListOperation(syncList)) {
            syncList.idApi?.let { idApi ->
                SyncManager.scheduleListSync(idApi.toLong(), SyncListManager.currentTimeSeconds())
            }
        }

        return syncList
    }
}
