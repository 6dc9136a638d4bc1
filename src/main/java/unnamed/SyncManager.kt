package unnamed

import android.content.Context
import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SongList
import com.fennenex.cifraclub.database.domain.models.old.SyncList
import com.fennenex.cifraclub.database.domain.models.old.SyncLog
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.services.SyncListService
import com.fennenex.utillibrary.IO.HttpRequestManager
import com.fennenex.utillibrary.IO.NetworkConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the local list changes for the server: each change is a sync log on its list, and each
 * list with logs has a saved sync list that the sync service sends. Listeners hear when a sync
 * starts and ends.
 */
object SyncManager {
    interface Listener {
        fun onStartSync()
        fun onMyListUpdateFinish(error: HttpRequestManager.ErrorCode?)
    }

    @JvmStatic
    fun getInstance() = this
    val instance @JvmName("instance") get() = this

    @JvmStatic
    val dateFormat: SimpleDateFormat get() = CifraDatabase.createDateFormat()

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) = listeners.addIfAbsent(listener)

    fun removeListener(listener: Listener) = listeners.remove(listener)

    /** A signed-in user on a network syncs. */
    fun shouldSync(context: Context?): Boolean = context != null && AuthManager.loggedIn && NetworkConnection.isInternetAvailable(context)

    /** Starts the sync service; listeners hear the start now and the end when the service finishes. */
    fun sync() {
        listeners.forEach { it.onStartSync() }
        SyncListService.addCallback(object : SyncListService.SyncCallback {
            override fun onError(errorCode: HttpRequestManager.ErrorCode) = listeners.forEach { it.onMyListUpdateFinish(errorCode) }
            override fun onComplete() = listeners.forEach { it.onMyListUpdateFinish(null) }
        })
        SyncListService.startSyncService()
    }

    /** A list deleted on the server: its changes still waiting here are dropped. */
    fun scheduleListSync(idApi: Long, timestamp: Long) {
        SyncListRepository2.findByApiId(idApi)?.let { SyncListManager.removeSyncList(it) }
    }

    /** Forgets every change not yet sent. */
    fun clearSyncData() {
        SyncLogRepository.clearAll()
        SyncListRepository2.clearAll()
        SyncListRepository.clearAll()
    }

    /** Logging out calls this on the main thread, where the database takes no queries. */
    fun reset() = AsyncTaskRunner().doInBackground { clearSyncData() }.execute()

    @JvmStatic
    fun syncCreateCommonList(list: SongList) = logList(list, SyncOperation2.POST_LIST)

    @JvmStatic
    fun syncUpdateList(list: SongList) = logList(list, SyncOperation2.PUT_LIST)

    @JvmStatic
    fun syncDeleteList(list: SongList) = logList(list, SyncOperation2.DELETE_LIST)

    @JvmStatic
    fun syncSortList(list: SongList) = logList(list, SyncOperation2.SORT_SONGS)

    /** A pending sort is sent again with the time of the new order. */
    @JvmStatic
    fun syncSortSongs(syncLog: SyncLog) {
        syncLog.timestamp = dateFormat.format(Date())
        SyncLogRepository.save(syncLog)
    }

    @JvmStatic
    fun syncAddSong(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.POST_SONG)

    @JvmStatic
    fun syncAddFavorite(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.POST_SONG)

    @JvmStatic
    fun syncAddRecent(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.POST_SONG)

    @JvmStatic
    fun syncRemoveCommon(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.DELETE_SONG)

    @JvmStatic
    fun syncRemoveFavorite(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.DELETE_SONG)

    @JvmStatic
    fun syncRemoveCanPlay(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.DELETE_SONG)

    @JvmStatic
    fun syncRemoveCantPlay(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.DELETE_SONG)

    @JvmStatic
    fun syncRemoveRecent(cifra: CifraApiV2Entity) = logSong(cifra, SyncOperation2.DELETE_SONG)

    private fun logList(list: SongList, operation: SyncOperation2) {
        val type = list.listTypeEnum ?: ListType.COMMON
        save(list, SyncLog(list.id, operation.name, null, null, type.idAPI, null, list.idCifraClub?.toString(), list.name, list.public ?: false))
    }

    private fun logSong(cifra: CifraApiV2Entity, operation: SyncOperation2) {
        val list = SongListRepository.getListById(cifra.songListId ?: return) ?: return
        val type = list.listTypeEnum ?: ListType.COMMON
        // A removal names the server's entry; an addition carries the song, version and its settings.
        val id = if (operation == SyncOperation2.DELETE_SONG) cifra.idAPI?.toString() else cifra.id
        save(list, SyncLog(list.id, operation.name, cifra.id, cifra.instrumentType?.apiType?.toString(), type.idAPI, cifra.song?.id, id,
            cifra.songName, cifra.modifiedTone, cifra.tune, cifra.capo, cifra.idSongFromList?.toString(), cifra.uuid))
    }

    private fun save(list: SongList, syncLog: SyncLog) {
        syncLog.timestamp = dateFormat.format(Date())
        SyncLogRepository.save(syncLog)
        if (SyncListRepository2.findByDbId(list.id) == null) {
            val type = list.listTypeEnum ?: ListType.COMMON
            SyncListRepository2.save(SyncList(list.id, list.idCifraClub, type.idAPI, System.currentTimeMillis() / 1000))
        }
    }

    /** Stops the list sync service if it runs (the user logged out). */
    fun stop() = SyncListService.stopSyncService()
}
