/*
 * Runs an Android service that uploads locally saved songbook lists and their pending edit
 * operations to a remote API, then downloads every remote songbook and imports it. onStartCommand
 * posts an ongoing notification and launches syncData on the service's coroutine scope. syncData
 * fills savedRequests, and synchronizeNextList then calls itself step by step: in-progress lists
 * first, then saved lists, then getAllListsAPI. The chain ends in finishSync, which reports to the
 * registered callbacks and starts a PullCifraJSONProcess thread. The static isRunning flag and
 * SyncListManager's cancelFlag are shared between the companion's start and stop helpers and the
 * running instance.
 */
package com.fennenex.cifraclub.services

import android.app.NotificationManager
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.firebase.perf.FirebasePerformance
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.database.domain.models.old.SyncList
import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress
import com.fennenex.utillibrary.IO.HttpRequestManager.ErrorCode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ConvertSyncListToSongbookOperationUseCase
import unnamed.CreateSongbookSyncIdUseCase
import unnamed.DispatcherProvider
import unnamed.GetAllRemoteSongbooksUseCase
import unnamed.ListSyncer
import unnamed.map
import unnamed.Analytics
import unnamed.Logger3
import unnamed.NotificationChannels
import unnamed.SendSongbookOperationsUseCase
import unnamed.SongListApi
import unnamed.SongListImporter
import unnamed.SongbookSyncIdParams
import unnamed.SongValidator
import unnamed.SyncListManager
import unnamed.SyncListRepository
import unnamed.SyncListRepository2
import unnamed.UserCcidUseCase

@AndroidEntryPoint
class SyncListService : Hilt_SyncListService() {
    @Inject
    lateinit var sendSongbookOperationsUseCase: SendSongbookOperationsUseCase
    @Inject
    lateinit var getUserCcidUseCase: UserCcidUseCase
    @Inject
    lateinit var createSongbookSyncIdUseCase: CreateSongbookSyncIdUseCase
    @Inject
    lateinit var convertSyncListToSongbookOperationUseCase: ConvertSyncListToSongbookOperationUseCase
    @Inject
    lateinit var getAllRemoteSongbooksUseCase: GetAllRemoteSongbooksUseCase
    // Callbacks
    interface SyncCallback {
        fun onError(errorCode: ErrorCode)
        fun onComplete()
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope; onDestroy cancels it,
     * which also stops any sync coroutine still running.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(DispatcherProvider.primaryDispatcher + supervisorJob)

    /**
     * Saved lists whose operations loaded successfully and that wait for their first upload;
     * synchronizeNextList always takes and removes the first entry.
     */
    val savedRequests = ArrayList<SyncList>()

    companion object {

        // Static, so it outlives instances; finishSync calls onError on each entry (with NO_ERROR
        // on success) and then clears it, while stopSyncService calls onComplete without clearing.
        val callbacks = ArrayList<SyncCallback>()
        // Guards against starting a second sync chain; set in onStartCommand and reset by
        // stopSyncService, onDestroy and finishSync.
        private var isRunning = false

        fun clearCallbacks() {
            callbacks.clear()
        }

        fun startIfNotRunning() {
            if (!isRunning) {
                val intent = Intent(CifraClubApp.appContext, SyncListService::class.java)
                CifraClubApp.appContext.startService(intent)
            }
        }

        // From API 26 (O) on it starts the service as a foreground service, matching the
        // startForeground call in onStartCommand; older versions use a plain start.
        fun startSyncService() {
            val i = Intent(CifraClubApp.appContext, SyncListService::class.java)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                CifraClubApp.appContext.startForegroundService(i)
            } else {
                CifraClubApp.appContext.startService(i)
            }
        }

        fun addCallback(callback: SyncCallback?) {
            // Locks on the class object so two concurrent registrations cannot add the same
            // callback twice; a null callback is ignored.
            synchronized(SyncListService::class.java) {
                if (callback != null && !callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
            }
        }

        // Setting cancelFlag makes the collection loop in syncData skip the remaining lists; it is
        // raised only while a sync is marked running.
        fun stopSyncService() {
            for (c in callbacks) c.onComplete()
            if (isRunning) {
                SyncListManager.getInstance().cancelFlag.set(true)
                isRunning = false
            }

            CifraClubApp.appContext.stopService(Intent(CifraClubApp.appContext, SyncListService::class.java))
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Resets the cancel flag so the next run does not skip every list, and removes
        // notification 1, the id passed to startForeground.
        SyncListManager.getInstance().cancelFlag.set(false)
        isRunning = false
        stopForeground(true)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(1)
        supervisorJob.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start command that arrives while a sync runs is ignored, so only one chain uploads at
        // a time.
        if (!isRunning) {
            isRunning = true

            val notification = NotificationCompat.Builder(
                this,
                NotificationChannels.ChannelType.SYNC_SERVICE.id
            )
                .setContentTitle(getString(R.string.save_lists_title))
                .setContentText(getString(R.string.save_lists_sub_text))
                .setSmallIcon(R.drawable.cifraclub_tabbar_icon)
                .setColor(resources.getColor(R.color.c_orange_2))
                .setOngoing(true)
                .build()
            startForeground(1, notification)

            syncData()
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service by
        // itself.
        return START_NOT_STICKY
    }

    private fun syncData() {
        scope.launch {
            SyncListManager.getInstance().linkListsToApi()

            val savedLists = SyncListRepository2.getAll2()
            savedRequests.clear()

            // Collect saved lists data
            for (list in savedLists) {

                // Uses continue rather than break, so after a cancel the loop just runs out and
                // synchronizeNextList still runs with the lists collected so far.
                if (SyncListManager.getInstance().cancelFlag.get()) {
                    // The service was stopped by the user
                    continue
                }

                // If a list is not backed up anymore, remove it from the list of saved requests
                var requestSaved: SyncList?
                val contains = loadOperations(list).also { requestSaved = it } != null

                if (contains) {
                    savedRequests.add(requestSaved as SyncList)
                } else {
                    SyncListManager.getInstance().removeSyncList(list)
                }
            }

            // The count is tracked only when at least one list is waiting.
            if (savedRequests.size > 0) {
                Analytics.trackSavedListsCount(savedRequests.size)
            }

            synchronizeNextList()
        }
    }

    private suspend fun getAllListsAPI() {
        // The Firebase Performance trace times only the remote fetch and mapping.
        val trace = FirebasePerformance.getInstance().newTrace("get_sincronia").also {
            it.start()
        }
        val slYaml = getAllRemoteSongbooksUseCase.execute(Unit)
            .map { sb -> sb.map { SongListApi(it) } }
        trace.stop()

        // Success needs both an ApiResult.Success and valid songs; any other outcome reports
        // GENERAL with an empty list, so nothing is imported.
        if (slYaml is ApiResult.Success && SongValidator.validateSongs(slYaml.data)) {
            onSongListLoaded(slYaml.data, ErrorCode.NO_ERROR)
            return
        }
        onSongListLoaded(listOf(), ErrorCode.GENERAL)
    }

    private suspend fun onSongListLoaded(slYaml: List<SongListApi>, errorCode: ErrorCode) {
        if (errorCode != ErrorCode.NO_ERROR) {
            finishSync(errorCode)
            return
        }
        SongListImporter.importSongLists(slYaml)
        finishSync(ErrorCode.NO_ERROR)
    }

    /**
     * Each branch recurses after one list, so the recursion depth grows with the number of lists.
     * Example: two in-progress lists and one saved list give three uploads, then one download.
     */
    private suspend fun synchronizeNextList() {
        val syncListsInProgress = SyncListRepository.allSyncLists

        if (syncListsInProgress.size > 0) {
            // There are operations to be sent, first retrieve them and merge them
            val syncListInProgress = syncListsInProgress.first()
            val syncListManager = SyncListManager.getInstance()
            val operations = syncListManager.collectPendingLogs(syncListInProgress.idListDb!!)

            if (operations != null) {
                syncListInProgress.operations = syncListManager.mergeSyncLogs(operations)
            }

            // If collectPendingLogs returned null, the operations stored earlier are kept; only an
            // empty result drops the entry without contacting the API.
            if (syncListInProgress.operations.isNullOrEmpty()) {
                // There are no pending operations
                syncListManager.removeSyncListInProgress(syncListInProgress)

                // Continue syncing
                synchronizeNextList()
            } else {
                synchronizeListAPI(syncListInProgress)
            }
            return
        }

        // If there are saved local lists waiting to be uploaded
        if (savedRequests.size > 0) {
            // When no user id or no saved list is found, the entry leaves the queue only, and
            // removeSyncList is not called for it.
            val user = getUserCcidUseCase.execute(Unit).getOrNull()
            val userId = user?.userId
            // First operation is a saved list
            val syncList = loadSyncListById(savedRequests.first().idSyncList.toLong())

            if (syncList == null || userId == null) {
                savedRequests.removeAt(0)
                synchronizeNextList()
                return
            }

            val timestamp = syncList.timestamp
            if (timestamp == null) {
                Logger3.log("Null timestamp on syncList")
                savedRequests.removeAt(0)
                synchronizeNextList()
                return
            }

            // The sync id is built from the user id and the list's timestamp.
            val syncId = createSongbookSyncIdUseCase.execute(
                SongbookSyncIdParams(userId, timestamp.toLong())
            )
            // The saved list becomes an in-progress entry before its saved record is removed and
            // its upload starts.
            val listInProgress = SyncListManager.getInstance().startListSync(syncList, syncId)
            SyncListManager.getInstance().removeSyncList(savedRequests.first())
            savedRequests.removeAt(0)

            synchronizeListAPI(listInProgress)
            return
        }

        // Finished sending lists operations, start getting the operations played in other devices
        getAllListsAPI()
    }

    private suspend fun synchronizeListAPI(syncListInProgress: SyncListInProgress) {

        val operation = convertSyncListToSongbookOperationUseCase.execute(syncListInProgress)
        val result = sendSongbookOperationsUseCase.send(operation)

        // Analytics
        Analytics.trackOperationsCount(syncListInProgress.operations!!.size)
        Analytics.trackSyncAction(operation)
        // End - Analytics

        if (result is ApiResult.Success) {
            val newSongList = SongListApi(result.data)

            onListPostFinish(
                newSongList,
                syncListInProgress,
                ErrorCode.NO_ERROR
            )
        } else if ((result as? ApiResult.Error.HttpError)?.code == 404 || (result as? ApiResult.Error.HttpError)?.code == 409) {
            onListPostFinish(
                null,
                syncListInProgress,
                ErrorCode.NO_ERROR
            )
        } else {
            onListPostFinish(
                null,
                syncListInProgress,
                ErrorCode.GENERAL
            )
        }
    }

    private suspend fun onListPostFinish(
        sl: SongListApi?,
        listInProgress: SyncListInProgress,
        errorCode: ErrorCode
    ) {

        // On error the in-progress entry stays in the repository, so the next run takes it up
        // first.
        if (errorCode != ErrorCode.NO_ERROR) {
            finishSync(errorCode)
            return
        }
        // The entry is removed before ListSyncer.sync applies the list returned by the server.
        SyncListManager.getInstance().removeSyncListInProgress(listInProgress)
        if (sl != null) {
            ListSyncer.sync(sl, listInProgress)
        }
        synchronizeNextList()
    }

    private suspend fun loadSyncListById(id: Long): SyncList? {
        // Retrieving from the database a list which is going to be backed up for the first time
        var syncList = SyncListRepository2.findById(id)

        if (syncList == null) return null
        // Returns null when loadOperations finds no logs or an inconsistent list.
        syncList = loadOperations(syncList)

        return syncList
    }

    /**
     * Mutates the passed list by setting its merged operations. An inconsistent list is deleted
     * from storage before null is returned.
     */
    private suspend fun loadOperations(list: SyncList): SyncList? {
        val operations =
            SyncListManager.getInstance().collectPendingLogs(list.idListDb) ?: return null
        val mergedLogs = SyncListManager.getInstance().mergeSyncLogs(operations)

        if (!SyncListManager.getInstance().isListConsistent(list, mergedLogs)) {
            // Database inconsistency, remove the list
            SyncListManager.getInstance().removeSyncList(list)
            return null
        }

        list.operations = mergedLogs
        return list
    }

    /**
     * Callbacks hear the result once, because the list is cleared right after the loop.
     */
    private fun finishSync(errorCode: ErrorCode) {
        for (c in callbacks) c.onError(errorCode)
        callbacks.clear()

        // Finishing sync service
        isRunning = false
        SyncListManager.getInstance().cancelFlag.set(false)
        // Registered before the thread starts, so the notification is removed once the JSON pull
        // finishes.
        PullCifraJSONProcess.addCallback({
            stopForeground(true)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        })

        // Download JSONS again
        Thread(PullCifraJSONProcess()).start()
    }

}
