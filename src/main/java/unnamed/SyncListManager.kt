/*
 * Reconciles locally stored song lists with list data from the API, using one singleton object
 * whose cancelled flag is checked inside the long loops. collectPendingLogs gathers a list's
 * SyncLog rows. For new songs that have no cifra id yet, it fans out to processSyncLog and
 * SongFetchCallback, which share a latch, the result list and a success flag with it.
 * mergeSyncLogs then collapses those logs into the sequence to send. syncSongsFromApi, the
 * resolveListId family and applySyncListIds write API data back into local lists, song rows and
 * the pull queue.
 */
package unnamed

import com.google.gson.Gson
import com.fennenex.cifraclub.database.domain.models.old.SongList
import com.fennenex.cifraclub.database.domain.models.old.SyncList
import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress
import com.fennenex.cifraclub.database.domain.models.old.SyncLog
import com.fennenex.cifraclub.database.domain.models.old.SyncPullCifra
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

object SyncListManager {

    /**
     * Returns the object itself so Java callers can use an instance-style accessor.
     */
    @JvmStatic
    fun getInstance() = this

    /**
     * Shared cancellation flag, exposed through cancelFlag. When it is set, collectPendingLogs and
     * syncSongsFromApi skip the remaining items of their loops.
     */
    private val cancelled = AtomicBoolean(false)

    /**
     * Resolves one log's local song and starts the network fetch of its cifra. The latch is
     * counted down either here, when the song no longer exists, or later by SongFetchCallback.
     */
    private fun processSyncLog(syncLog: SyncLog, latch: CountDownLatch, cifrasWithID: ArrayList<SyncLog>, songsLoaded: Ref.BooleanRef) {
        AsyncTaskRunner().doInBackground {
            val song = SongDao3.getById(syncLog.songId.toLong())

            if (song != null) {
                if (song.artist == null) {
                    // A song loaded without its artist gets it from the artist table and is saved,
                    // because the fetch needs the artist URL.
                    song.artist = ArtistDao3.getById(song.idArtist.toLong())
                    SongDao3.save(song)
                }

                "Start: " + syncLog.idLocal!!

                CifraUrlHelper.fetchSongByArtistAndSongUrls(
                    song.artist.url,
                    song.url,
                    SongFetchCallback(syncLog, cifrasWithID, songsLoaded, latch)
                )
            } else {
                // The song is gone locally, so its log is dropped and its latch count is released
                // here, since no callback will run for it.
                SyncLogRepository.deleteById(syncLog.idLocal)
                latch.countDown()
            }
        }.execute()
    }

    /**
     * Creates the in-progress record for a sync, saves it, then saves each of its operations one
     * by one. A null operations list saves only the record.
     */
    fun startListSync(list: SyncList, syncId: String): SyncListInProgress {
        val createdSyncList = SyncListInProgress(list, syncId)
        createdSyncList.let {
            SyncListRepository.saveSyncList(createdSyncList)

            it.operations?.forEach { operation ->
                SyncOperationRepository.saveOperation(operation)
            }
        }
        return createdSyncList
    }

    /**
     * Deletes the sync list and every SyncLog of its local list. The !! operators throw if either
     * id is null.
     */
    fun removeSyncList(list: SyncList?) {
        list?.let {
            SyncListRepository2.delete(it.idSyncList!!)
            deleteSongLogs(it.idListDb!!)
        }
    }

    /**
     * Deletes the in-progress record and its stored operations, looked up by the local list id.
     */
    fun removeSyncListInProgress(progress: SyncListInProgress?) {
        progress?.let {
            SyncListRepository.deleteById(it.idSyncList!!)
            deleteListLogs(it.idListDb!!)
        }
    }

    fun deleteSongLogs(idlist: String) {
        val songsToDelete = SyncLogRepository.getByIdList(idlist)
        songsToDelete.forEach {
            SyncLogRepository.deleteById(it.idLocal!!)
        }
    }

    fun deleteListLogs(idlist: String) {
        val listsToDelete = SyncOperationRepository.getOperationsByListId(idlist)
        listsToDelete.forEach {
            SyncOperationRepository.deleteOperationById(it.idLocal!!)
        }
    }

    /**
     * Returns the first local cifra that corresponds to the API song, or null. If some
     * song-from-list row already carries this API id, cifras are matched by idAPI equal to the API
     * id. Otherwise a match needs the same instrument API type and song id and no idAPI yet. For
     * example, an API song with type 1 and songId 7, unknown locally by API id, matches the first
     * cifra of type 1 for song 7 whose idAPI is null. A null cifras list always yields null.
     */
    fun findMatchingCifra(
        cifras: List<CifraApiV2Entity>?,
        songAPIV3: SongApiDto
    ): CifraApiV2Entity? {
        if (SongFromListDao2.getByApiId(songAPIV3.id.toLong()).isNotEmpty() && cifras != null) {
            for (i in cifras.indices) {
                if (cifras[i].idAPI != null && cifras[i].idAPI.toString() == songAPIV3.id) {
                    return cifras[i]
                }
            }
        } else {
            cifras?.let {
                for (i in cifras.indices) {
                    if (cifras[i].instrumentType.apiType.toString() == songAPIV3.type
                        && cifras[i].song.id == songAPIV3.songId
                        && cifras[i].idAPI == null
                    ) {
                        return cifras[i]
                    }
                }
            }
        }
        return null
    }

    /**
     * Common lists are looked up by API id. Other list types are looked up by their type alone.
     */
    fun findSyncList(songListAPIV3: SongListApiDto): SyncList? {
        return if (songListAPIV3.type == ListType.COMMON.idAPI) {
            SyncListRepository2.findByApiId(songListAPIV3.id.toLong())
        } else {
            SyncListRepository2.findByType(songListAPIV3.type)
        }
    }

    /**
     * Collects a list's logs for sending, waiting up to 14 seconds for missing cifra ids to be
     * fetched. It returns null if the wait timed out or any fetch failed with a non-client error.
     * Logs deleted as not found are left out. An empty log set returns an empty list at once,
     * because the latch starts at zero.
     */
    fun collectPendingLogs(idlist: String): ArrayList<SyncLog>? {
        val syncLogs = SyncLogRepository.getByIdList(idlist)
        val finishedLogsList = ArrayList<SyncLog>()
        val executor = Executors.newCachedThreadPool()
        // Every log releases exactly one count: directly when it is skipped or needs no fetch,
        // otherwise through processSyncLog or SongFetchCallback.
        val latch = CountDownLatch(syncLogs.size)
        val songsLoaded = Ref.BooleanRef()
        songsLoaded.element = true
        var hasAllCifras = true

        for (syncLog in syncLogs) {
            if (!SyncListManager.cancelled.get()) {
                if (syncLog.timestamp == null) {
                    // Logs without a timestamp get the current time when first collected, and are
                    // saved so the value persists.
                    syncLog.timestamp = SyncManager.dateFormat.format(Date(System.currentTimeMillis()))
                    SyncLogRepository.save(syncLog)
                }

                // Only POST_SONG logs whose cifra id is null or "0" need a network lookup before
                // they can be sent.
                val needsAsyncFetch = syncLog.operation == SyncOperation2.POST_SONG.name &&
                        (syncLog.cifraId == null || syncLog.cifraId == "0")

                if (needsAsyncFetch) {
                    "Init: " + syncLog.idLocal!!
                    executor.execute {
                        processSyncLog(syncLog, latch, finishedLogsList, songsLoaded)
                    }
                    hasAllCifras = false
                } else {
                    latch.countDown()
                    finishedLogsList.add(syncLog)
                }
            } else {
                latch.countDown()
            }
        }

        try {
            // await returns false if the count has not reached zero after 14 seconds. On
            // interruption, hasAllCifras keeps its earlier value, which is false if any fetch was
            // started.
            hasAllCifras = latch.await(14, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        executor.shutdownNow()

        // Fetched logs are added by the callbacks, so they follow the ready logs in completion
        // order.
        if (!hasAllCifras || !songsLoaded.element) {
            return null
        }

        return finishedLogsList
    }

    /**
     * Whole seconds since the epoch, truncated. For example, 1999 ms gives 1.
     */
    fun currentTimeSeconds(): Long {
        return Date(System.currentTimeMillis()).time / 1000
    }

    /**
     * A cifra counts as changed if its instrument type differs. For guitar, it also counts as
     * changed if tuning or capo differ. For cifra instruments, it is changed if the API tone
     * differs from the local modified tone, or from the original tone when no modified tone is
     * set. For example, modifiedTone empty, originalTone "G" and API tone "A" give true. For cifra
     * instruments, a null or empty API tone throws instead of returning.
     */
    fun isCifraChanged(
        songAPIV3: SongApiDto,
        cifra: CifraApiV2Entity
    ): Boolean {
        if (songAPIV3.type.toInt() != cifra.type)
            return true  //Changed Type
        else {
            InstrumentType.fromApiType(songAPIV3.type.toInt()).apply {
                if (this == InstrumentType.VIOLAO_GUITARRA) {
                    if (cifra.tune != songAPIV3.tune || cifra.capo != songAPIV3.capo)
                        return true
                }
                if (this.isCifraInstrument) {
                    if (songAPIV3.tone != null && songAPIV3.tone!!.isNotEmpty()) {
                        val toneToCompare = if (cifra.modifiedTone != null && cifra.modifiedTone!!.isNotEmpty()) {
                            cifra.modifiedTone
                        } else {
                            cifra.originalTone
                        }

                        return toneToCompare != songAPIV3.tone
                    } else
                        throw Exception("Sync Cifra Without Tone")
                }
            }
        }
        return false
    }

    /**
     * True if any stored operation is DELETE_LIST. Null or empty operations give false.
     */
    fun hasDeleteListOperation(syncList: SyncListInProgress): Boolean {
        var isListDelete = false
        syncList.operations?.forEach {
            if (it.operation == SyncOperation2.DELETE_LIST.name) {
                isListDelete = true
            }
        }
        return isListDelete
    }
    
    /**
     * Only DELETE_SONG and PUT_SONG look for a pending POST_SONG; every other operation returns
     * -1. The result is the first index whose log has the same songFromListId and is a POST_SONG.
     * For example, with logs [POST_LIST, POST_SONG id 4] and a PUT_SONG for id 4, the result is 1.
     */
    fun findPostOperationIndex(
        syncLogs: ArrayList<SyncLog>,
        log: SyncLog,
        operation: SyncOperation2
    ): Int {
        var post: SyncOperation2
        when (operation) {
            SyncOperation2.DELETE_SONG,SyncOperation2.PUT_SONG -> post = SyncOperation2.POST_SONG
            else -> return -1
        }

        for (i in syncLogs.indices) {
            if (log.songFromListId == syncLogs[i].songFromListId && syncLogs[i].operation == post.name) {
                return i
            }
        }
        return -1
    }
    
    /**
     * Returns false early only when the local list no longer exists and the stored API id is "0".
     * Otherwise the result is whether the merged logs are non-empty.
     */
    fun isListConsistent(syncList: SyncList, consistentSyncList: ArrayList<SyncLog>?): Boolean {
        val deleteListOperation = SyncLogRepository.getByIdAndOperation(syncList.idListDb, SyncOperation2.DELETE_LIST.name)
        val postLogFound = SyncLogRepository.findFirst(syncList.idListDb, SyncOperation2.POST_LIST.name)
        if ((postLogFound == null || syncList.idlistAPI == null || syncList.idlistAPI == "0")
            && SongListRepository.getListById(syncList.idListDb.toLong()) == null) {
            if (syncList.idlistAPI != null && syncList.idlistAPI == "0")
                return false
        }
        // A list that was posted and already has a real API id is reported to analytics along with
        // the current user id, if a user is signed in.
        if (postLogFound != null && syncList.idlistAPI != null && syncList.idlistAPI != "0"){
            Analytics.logSyncListEvent(
                syncList.idlistAPI!!,
                AuthManager.currentUser?.userId?.toString()
            )
        }
        return consistentSyncList != null && consistentSyncList.size > 0
    }

    /**
     * Reports whether a pending DELETE_SONG log exists for this API song in the list, so a song
     * removed locally is not restored from the API. oldCifra selects lookup by API id; otherwise
     * the lookup uses cifra id, song id and type.
     */
    fun existsSongLog(
        songAPIV3: SongApiDto,
        listID: Long,
        oldCifra: Boolean
    ): Boolean {
        val existingDeleteLog: SyncLog? = if (!oldCifra) {
            SyncLogRepository.findSongOne(listID.toString(), SyncOperation2.DELETE_SONG.name,
                songAPIV3.cifraId, songAPIV3.songId, songAPIV3.type)
        } else {
            SyncLogRepository.findOne(listID.toString(), SyncOperation2.DELETE_SONG.name, songAPIV3.id)
        }
        // A matching delete log still lacking an API id ("null" or "0") receives this song's API
        // id and is saved.
        if (existingDeleteLog != null && (existingDeleteLog.id == "null" || existingDeleteLog.id == "0")) {
            existingDeleteLog.id = songAPIV3.id
            SyncLogRepository.save(existingDeleteLog)
        }

        return existingDeleteLog != null
    }

    val cancelFlag: AtomicBoolean
        get() = cancelled

    /**
     * An update can be skipped only when the local list exists, has a master timestamp, holds as
     * many songs as the API list, and its timestamp is not older than the API one. A null API
     * timestamp counts as 0. For example, local 200 against API 150 with equal song counts gives
     * false.
     */
    fun needsListUpdate(list: SongList?, songListAPIV3: SongListApiDto): Boolean {
        if (list != null && list.masterTimeStamp != null &&
            songListAPIV3.songs.size == SongFromListDao2.getByListId(list.id.toLong()).size &&
            ((list.masterTimeStamp.toLong() >= (songListAPIV3.timestamp ?: 0)))) {
            return false
        }
        return true
    }

    /**
     * Collapses a list's raw logs into the sequence to send. A null or empty input gives an empty
     * result. A list that was both posted and deleted locally also gives an empty result, since
     * nothing needs sending. A list that ends with DELETE_LIST reduces to that one log.
     */
    fun mergeSyncLogs(originalSyncLogs: ArrayList<SyncLog>?): ArrayList<SyncLog> {
        val batchMoveSongLogs = ArrayList<SyncLog>()
        val consistentSyncList = ArrayList<SyncLog>()

        originalSyncLogs?.let {
            if (originalSyncLogs.size == 0 ||
                (originalSyncLogs[0].operation == SyncOperation2.POST_LIST.name &&
                        originalSyncLogs[originalSyncLogs.size - 1].operation == SyncOperation2.DELETE_LIST.name)
            ) {
                return consistentSyncList
            }

            if (originalSyncLogs[originalSyncLogs.size - 1].operation == SyncOperation2.DELETE_LIST.name) {
                consistentSyncList.add(originalSyncLogs[originalSyncLogs.size - 1])
                return consistentSyncList
            }

            // Index of the single DELETE_SONGS log that gathers all song deletions, or -1 until
            // the first deletion is seen.
            var deleteSongsIndex = -1

            for (log in originalSyncLogs) {
                val listsSongsOperation = SyncOperation2.getMyListsPostOperation(log.operation)

                // A song log is valid only if both cifraId and songId are non-empty and not "0".
                // The !! on the next line throws if the operation has no mapped post operation.
                val isValidMediOrMyList = (log.cifraId?.let { it.isNotEmpty() && it != "0" } == true) &&
                        log.songId?.let { it.isNotEmpty() && it != "0" } == true
                if ((listsSongsOperation!!.isListOperation() || isValidMediOrMyList)) {
                    val post = SyncOperation2.getMyListsPostOperation(log.operation)!!
                    val postId = findPostOperationIndex(consistentSyncList, log, post)

                    // When a pending POST_SONG for the same song exists and this log is not a PUT,
                    // the POST is removed and this log is dropped too, so the pair cancels out.
                    if (postId >= 0 && log.operation != SyncOperation2.PUT_SONG.name) {
                        // Removing an entry before the DELETE_SONGS log shifts it left. For
                        // example, a batch at 3 with a removal at 1 now sits at 2.
                        if (postId < deleteSongsIndex) {
                            if (deleteSongsIndex > 0) {
                                deleteSongsIndex -= 1
                            }
                        }
                        consistentSyncList.removeAt(postId)
                    } else {
                        if (log.operation == SyncOperation2.DELETE_SONG.name) {
                            if (deleteSongsIndex >= 0) {
                                consistentSyncList[deleteSongsIndex].addSong(log)
                            } else {
                                // The first deletion creates the DELETE_SONGS log with the list id
                                // and that deletion's timestamp. Later deletions are only added to
                                // it.
                                val deleteSong = SyncLog(
                                    log.idList.toLong(),
                                    SyncOperation2.DELETE_SONGS.name,
                                    null, null, null, null, null, null
                                )
                                deleteSong.addSong(log)
                                deleteSong.timestamp = log.timestamp
                                deleteSongsIndex = consistentSyncList.size
                                consistentSyncList.add(deleteSong)
                            }
                        } else {
                            // Updates, and additions to the most-recent list, are batched per song
                            // and appended after all other logs.
                            if (log.operation == SyncOperation2.PUT_SONG.name ||
                                ((log.listType == ListType.MOST_RECENT.idAPI) &&
                                        log.operation == SyncOperation2.POST_SONG.name)
                            ) {
                                var batchUpdated = false
                                var moveSongsIndex = -1
                                for (i in 0 until batchMoveSongLogs.size) {
                                    // A later log for the same songFromListId replaces the batched
                                    // one, so only the newest survives.
                                    if (batchMoveSongLogs[i].songFromListId == log.songFromListId) {
                                        moveSongsIndex = i
                                        batchUpdated = true
                                        break
                                    }
                                }
                                if (!batchUpdated) {
                                    // Only a PUT_SONG can reach here with a pending POST. Its new
                                    // values are folded into that POST instead of being sent
                                    // separately.
                                    if (postId >= 0) {
                                        consistentSyncList[postId].cifraId = log.cifraId
                                        consistentSyncList[postId].tuning = log.tuning
                                        consistentSyncList[postId].tone = log.tone
                                        consistentSyncList[postId].type = log.type
                                        consistentSyncList[postId].capo = log.capo
                                        consistentSyncList[postId].timestamp = log.timestamp
                                    } else
                                        batchMoveSongLogs.add(log)
                                } else {
                                    batchMoveSongLogs[moveSongsIndex] = log
                                }
                            } else {
                                consistentSyncList.add(log)
                            }
                        }
                    }
                } else {
                    // Invalid logs are skipped: each is serialized to the logger and reported with
                    // an exception.
                    Logger2.instance().log(Gson().toJson(log))
                    Logger2.instance().logException(Exception("Post_Cifra_ID_NullOrEmpty"))
                }
            }

            if (batchMoveSongLogs.size > 0)
                consistentSyncList.addAll(batchMoveSongLogs)

            return consistentSyncList
        }
        return consistentSyncList
    }

    /**
     * Common lists that have a local id but no API id take the Cifra Club id of their local list,
     * when one exists, and are saved.
     */
    fun linkListsToApi() {
        val listsToSync = SyncListRepository2.getAll2()
        for (list in listsToSync) {
            if (list.idListDb != null && list.type == ListType.COMMON.idAPI
                && (list.idlistAPI == null || list.idlistAPI == "0")) {
                val listLocal = SongListRepository.getListById(list.idListDb!!.toLong())
                if (listLocal != null && listLocal.idCifraClub != null) {
                    list.idlistAPI = listLocal.idCifraClub.toString()
                    SyncListRepository2.save(list)
                }
            }
        }
    }

    /**
     * Brings a local list in line with the API list. Each API song is matched to a local cifra,
     * stored, and queued for a content pull when needed. Local cifras left unmatched at the end
     * are deleted.
     */
    fun syncSongsFromApi(
        migratedDBFacade: SongListRepository2,
        listID: Long?,
        songListAPIV3: SongListApiDto
    ) {
        // Matched cifras are removed from this list as the loop runs, so it ends up holding only
        // local cifras that are absent from the API.
        val list = migratedDBFacade.getListSongEntities(listID, false, null)
        songListAPIV3.songs?.let {
            val songsToSync = it
            for (i in songsToSync.indices) {
                if (!cancelled.get()) {
                    songsToSync[i]?.let { songFromApi ->
                        if (InstrumentType.isCifraApiType(songFromApi.type.toInt())) {
                            // The most-recent list is stored in reverse order. For example, with 5
                            // songs, index 0 gets order 5 and index 4 gets order 1.
                            val order = if (songListAPIV3.type == ListType.MOST_RECENT.idAPI) {
                                songsToSync.size - i
                            } else {
                                i
                            }
                            val cifraToUpdate = findMatchingCifra(list, songFromApi)
                            // A song with no local match counts as changed, so it is saved and
                            // pulled.
                            val isChanged = cifraToUpdate == null || isCifraChanged(songFromApi, cifraToUpdate)
                            val cifra = CifraApiV2Entity(songFromApi)
                            cifraToUpdate?.let { cifraFromList -> list?.remove(cifraFromList) }

                            // An unchanged song without a pending delete only has its order, uuid
                            // and missing API id refreshed on its existing song-from-list row.
                            if (!isChanged && !existsSongLog(songFromApi, listID!!, true)) {
                                val songListsFromApi = SongFromListDao2.getByApiId(songFromApi.id.toLong())
                                val songList = if (!songListsFromApi.isEmpty()) songListsFromApi
                                else {
                                    SongDao3.getById(songFromApi.songId.toLong())?.let {
                                        SongFromListDao2.getByListIdAndSongId(listID!!, it.id.toLong())
                                    }
                                }
                                if (!songList.isNullOrEmpty()) {
                                    songList[0].order = order
                                    songList[0].uuid = songFromApi.uuid
                                    if (songList[0].idAPI == null || songList[0].idAPI!!.toInt() == -1) {
                                        songList[0].idAPI = songFromApi.id.toLong()
                                    }
                                    cifra.idSongFromList = SongFromListDao2.save(songList[0])
                                }
                            }
                            // Songs that the user deleted locally are not stored again.
                            if (!existsSongLog(songFromApi, listID!!, false)) {
                                cifra.url = songFromApi.url
                                cifra.songListId = listID
                                cifra.id = songFromApi.cifraId
                                cifra.order = order
                                cifra.instrumentType = InstrumentType.fromApiType(songFromApi.type.toInt())
                                cifra.capo = songFromApi.capo
                                cifra.songListId = listID
                                cifra.modifiedTone = songFromApi.tone
                                cifra.idAPI = songFromApi.id.toLong()
                                cifra.tune = songFromApi.tune
                                val versionID = migratedDBFacade.saveSong(cifra, listID, false, songFromApi.id.toLong(), false, false,songFromApi.uuid)
                                val version = SongVersionDao.getById(versionID)
                                // A content pull is queued when the cifra changed or when the
                                // saved version's JSON lacks the text "cifra" (case-sensitive).
                                if (isChanged || (version != null &&
                                    version.jsonCifra?.let { json -> json.contains("cifra", false) } != true)) {
                                    val cifraPullSync = SyncPullCifra(versionID, songFromApi.url, songFromApi.tone, songFromApi.capo, songFromApi.tune)
                                    SyncPullRepository.savePullCifra(cifraPullSync)
                                }
                            }
                        }
                    }
                }
            }
        }

        list?.let {
            if (list.size > 0) {
                for (cifra in list) {
                    val songs = SongFromListDao2.getById(cifra.idSongFromList.toLong())
                    val existsSyncList = listID != null && (SyncListRepository2.findByDbId(listID) != null ||
                            SyncListRepository.getSyncListById(listID) != null)
                    // An unmatched local cifra is deleted if its row already has an API id, or if
                    // no sync list tracks this list. Rows still waiting to be sent are kept.
                    if (songs != null && (songs.idAPI != null || !existsSyncList)) {
                        migratedDBFacade.deleteSongEntity(cifra, false)
                    }
                }
            }
        }
    }

    /**
     * When the API returns an id, it is stored on the in-progress sync. The local list also
     * receives it, with the public flag, but only if its Cifra Club id is unset or 0.
     */
    fun applySyncListIds(songListAPIV3: SongListApiDto, sync: SyncListInProgress) {
        if (songListAPIV3.id != null) {
            sync.idApi = songListAPIV3.id.toString()
            SyncListRepository.saveSyncList(sync)
            var list = sync.idListDb?.let { SongListRepository.getListById(it.toLong()); }
            list?.let {
                if (it.idCifraClub == null || it.idCifraClub!!.toInt() == 0) {
                    it.idCifraClub = songListAPIV3.id
                    it.public = songListAPIV3.isPublic
                    SongListRepository.saveList(it)
                }
            }
        }
    }

    /**
     * Returns the local list id. Common lists are created or updated from the API data, while
     * every other type only has its special list's master timestamp updated.
     */
    private fun resolveListId(songListAPIV3: SongListApiDto, songList: SongList?): Long {
        return if (songListAPIV3.type == ListType.COMMON.idAPI) {
            if (songList == null) {
                createNewList(songListAPIV3)
            } else {
                updateExistingList(songList, songListAPIV3)
            }
        } else {
            updateMostRecentList(songListAPIV3)
        }
    }

    fun resolveListIdByLocal(songListAPIV3: SongListApiDto, id: Long): Long{
        return resolveListId(songListAPIV3, SongListRepository.getListById(id))
    }

    fun resolveListIdByCifraClub(songListAPIV3: SongListApiDto, idCifraClub: Long): Long{
        return resolveListId(songListAPIV3, SongListRepository.getListByCifraClubId(idCifraClub))
    }

    fun resolveListIdByType(songListAPIV3: SongListApiDto, type: ListType): Long{
        return resolveListId(songListAPIV3, SongListRepository.getFirstListByType(type.idLocal))
    }

    /**
     * Creates a common list with the API name, id and timestamp, the common list order and the
     * public flag, and returns the id from saveList.
     */
    private fun createNewList(songListAPIV3: SongListApiDto): Long {
        val common = ListType.COMMON
        val newList = SongList(
            null,
            songListAPIV3.name,
            common.idLocal,
            songListAPIV3.id,
            songListAPIV3.timestamp
        )
        newList.order = common.order
        newList.public = songListAPIV3.isPublic
        return SongListRepository.saveList(newList)
    }

    /**
     * Overwrites the list's API id, timestamp, name and public flag with the API values and saves
     * it.
     */
    private fun updateExistingList(songList: SongList, songListAPIV3: SongListApiDto): Long {
        songList.idCifraClub = songListAPIV3.id
        songList.masterTimeStamp = songListAPIV3.timestamp
        songList.name = songListAPIV3.name
        songList.public = songListAPIV3.isPublic
        return SongListRepository.saveList(songList)
    }

    /**
     * A null API timestamp is stored as 0. The returned id is that of the special list for the API
     * type.
     */
    private fun updateMostRecentList(songListAPIV3: SongListApiDto): Long {
        val repository = SongListRepository2()
        val specialListType = ListType.fromType(songListAPIV3.type)
        repository.updateMasterTimeStamp(specialListType.idLocal,
            songListAPIV3.timestamp ?: 0)
        val listEntity = repository.getListEntity(specialListType)
        return listEntity.id.toLong()
    }

}
