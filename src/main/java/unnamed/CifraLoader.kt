/*
 * Loads chord sheets (CifraInstrumentState) for a screen, transposes them through the server, and
 * saves them into song lists, reporting through one Listener set by setListener. Remote fetches go
 * through CifraUrlHelper callbacks that end in handleLoadResult or in the transpose callback, and
 * both pick onError or onLoaded. Offline loads read a stored entity inside an AsyncTaskRunner
 * background block and fall back to a remote fetch when its sheet text is empty. List and
 * favourite saves also run in background blocks, with caller callbacks run from onPostExecute.
 * songListId, set through setSongListId, is sent with every version hit, and with no listener set
 * the load results are dropped.
 */
package unnamed

import com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel.DataBusinessFacade
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import unnamed.SongFetchTask.SongListener
import unnamed.TransposeTask.TransposeListener

class CifraLoader {


    /**
     * The load methods call onLoading before they start work, and their result paths later call
     * onLoaded or onError.
     */
    interface Listener {

        fun onLoading()

        fun onLoaded(cifra: CifraInstrumentState)

        fun onError(error: ApiErrorType)

    }

    private var listener: Listener? = null

    /**
     * Stays null until setSongListId receives an id other than -1.
     */
    private var songListId: Long? = null

    /**
     * Creates a new list of the common type named listName, then saves the sheet into it flagged
     * as favourite, all in the background. onSaveCallback runs in onPostExecute.
     */
    fun createListAndSave(listName: String, cifra: CifraInstrumentState, onSaveCallback: () -> Unit) {

        AsyncTaskRunner()
            .doInBackground {
                val list = SongListApiV2Entity(
                    null,
                    listName,
                    null,
                    ListType.COMMON.idLocal,
                    null
                )

                // The id returned for the new list is the target of the sheet save below.
                val songListId = DefaultListFactory().saveList(songList = list)

                val cifraApi = DataBusinessFacade.getCifraApiByBusinessObject(cifra)

                val id = EntityUploader().saveCifraEntity(cifraApi = cifraApi, songListId = songListId, isFav = true)

                // EntityUploader reports a failed save as -1, and that is turned into an exception
                // here.
                if (id == -1L) {
                    throw Exception("Cifra Save On List Exception")
                }


            }
            .onPostExecute {

                onSaveCallback()

            }
            .execute()
    }

    /**
     * Reports an unknown id as GENERIC_API_ERROR. A stored entry with sheet text is loaded
     * locally, and an entry without text is fetched again from the server.
     */
    fun loadCifraFromOffline(songFromListId: Long) {

        listener?.onLoading()

        // Written in the background block and read in then. It stays null on the remote-fetch and
        // not-found paths; the not-found path's error is reported in then, on the main thread.
        var finalCifra: CifraInstrumentState? = null
        var offlineError: ApiErrorType? = null

        AsyncTaskRunner()
            .doInBackground {

                val cifraApiEntity = EntityUploader().loadCifraEntity(songFromListId)

                if (cifraApiEntity != null) {

                    // The remote result goes through handleLoadResult, which calls the listener
                    // itself, so finalCifra stays null here and onPostExecute reports nothing for
                    // this path.
                    if (cifraApiEntity.stringCifra.isNullOrEmpty()) {

                        val artistUrl = cifraApiEntity.song.artist.url

                        val songUrl = cifraApiEntity.song.url

                        CifraUrlHelper.fetchSongByArtistAndSongUrls(
                            artistUrl,
                            songUrl,
                            object : SongListener {
                                override fun onResult(
                                    cifraApi: CifraApiV2Entity?,
                                    ex: ApiErrorType?
                                ) {
                                    handleLoadResult(cifraApi, ex)
                                }

                            })

                    } else {

                        finalCifra = cifraApiEntity.getCifraBusinessObject()

                        // The local load still counts as a version hit and carries the current
                        // songListId.
                        CifraUrlHelper.postVersionHit(
                            finalCifra!!.cifraData,
                            songListId
                        )
                    }

                } else {

                    Logger.debug("CifraLoader", "songFromListId: $songFromListId")

                    Logger.logError(Exception("Failed to load offline cifra"), "Failed to load offline cifra")

                    offlineError = ApiErrorType.GENERIC_API_ERROR
                }
            }
            .onPostExecute {

                offlineError?.let { listener?.onError(it) }

                finalCifra?.let {

                    listener?.onLoaded(it)
                }


            }
            .execute()

    }

    /**
     * Turns toneSelected into a tone index against the sheet's transposed chords. It then asks the
     * server for the same version URL in that key, sending the current capo modifier and tuning
     * variation, and gives the returned sheet the requested instrument before onLoaded.
     */
    fun transpose(
        cifra: CifraInstrumentState,
        toneSelected: Tone,
        instrument: InstrumentType?
    ) {

        listener?.onLoading()

        val toneIndex = toneSelected.toneIndexFor(cifra.getTransposedChords())

        CifraUrlHelper.fetchSongInPool(
            cifra.cifraData.version.url,
            toneIndex,
            cifra.tuning.capo.modifier,
            cifra.tuning.tuning.getTuningVariation(),
            object : TransposeListener {
                override fun onSongTransposeLoaded(
                    cifraApi: CifraApiV2Entity?,
                    ex: ApiErrorType?
                ) {
                    // An error ends the callback only when a listener is set. With no listener,
                    // control falls through to the cifraApi check.
                    ex?.let {

                        listener?.let { currentListener ->

                            currentListener.onError(it)

                            return
                        }
                    }

                    cifraApi?.let {
                        // Building with toneIndex makes the new sheet record the requested key. A
                        // null sheet falls through to OBJECT_VALIDATOR.
                        val cifra = it.getCifraBusinessObject(toneIndex)

                        cifra?.let { cifra ->

                            cifra.switchInstrument(instrument = instrument)

                            listener?.onLoaded(cifra = cifra)
                            return
                        }
                    }

                    // Reached when no usable sheet came back, either because cifraApi was null or
                    // because the conversion returned null.
                    listener?.onError(ApiErrorType.OBJECT_VALIDATOR)
                }

            }

        )
    }

    /** The sheet asked again of the server for a new capo, in the key now heard. */
    fun changeCapo(cifra: CifraInstrumentState, capo: CapoPosition) {
        cifra.tuning.capo = capo
        // The capo is assigned before transpose reads cifra.tuning.capo.modifier, so the request
        // carries the new capo. getTransposedTabs supplies the key to keep.
        transpose(cifra, cifra.getTransposedTabs(), cifra.tuning.instrument)
    }

    /** The sheet asked again of the server for a new tuning, in the key now heard. */
    fun changeTuning(cifra: CifraInstrumentState, tuning: Tuning) {
        cifra.tuning.tuning = tuning
        transpose(cifra, cifra.getTransposedTabs(), cifra.tuning.instrument)
    }

    /** The sheet now on screen, as the screen reports it after each load. */
    var displayedCifra: CifraInstrumentState? = null
        private set
    /**
     * Called by setDisplayedCifra with each new sheet. It does nothing until it is replaced.
     */
    var onDisplayed: (CifraInstrumentState) -> Unit = {}

    /**
     * Stores the sheet before calling onDisplayed, so the hook already sees the new
     * displayedCifra.
     */
    fun setDisplayedCifra(cifra: CifraInstrumentState) {
        displayedCifra = cifra
        onDisplayed(cifra)
    }

    /**
     * Fetches one version by its URL and passes the result to handleLoadResult along with the
     * instrument to show.
     */
    fun loadVersion(versionUrl: String, instrument: InstrumentType?) {

        listener?.onLoading()

        CifraUrlHelper.fetchSongByUrl(versionUrl, object : SongListener {
            override fun onResult(cifraApi: CifraApiV2Entity?, ex: ApiErrorType?) {
                handleLoadResult(cifraApi, ex, instrument)
            }
        })
    }

    /**
     * Fetches the song by its artist and song URLs. A null instrument is passed on to
     * switchInstrument unchanged.
     */
    fun loadCifra(
        artistUrl: String,
        songUrl: String,
        instrument: InstrumentType? = null
    ) {

        listener?.onLoading()

        CifraUrlHelper.fetchSongByArtistAndSongUrls(artistUrl, songUrl,
            object : SongListener {
                override fun onResult(cifraApi: CifraApiV2Entity?, ex: ApiErrorType?) {

                    handleLoadResult(cifraApi, ex, instrument)
                }

            }
        )

    }


    /**
     * Shared result path for the remote loads. For example, ex null with a valid cifraApi gives
     * onLoaded and then a version hit, and ex null with a null cifraApi gives
     * onError(OBJECT_VALIDATOR). The hit is posted only after onLoaded.
     */
    fun handleLoadResult(
        cifraApi: CifraApiV2Entity?,
        ex: ApiErrorType?,
        instrument: InstrumentType? = null
    ) {
        ex?.let {

            //Ops, it is some connection error :/
            listener?.let { currentListener ->

                currentListener.onError(it)

                return
            }
        }

        cifraApi?.let {

            it.getCifraBusinessObject()?.let { cifra ->

                cifra.switchInstrument(instrument)

                //With the new cifra in hands, notify listener

                listener?.onLoaded(cifra)

                //Notify the vesion hit right away to the server

                CifraUrlHelper
                    .postVersionHit(cifra.cifraData, this.songListId)

                return
            }
        }

        listener?.onError(ApiErrorType.OBJECT_VALIDATOR)
    }

    /**
     * Works in the background, saving the sheet as a favourite when the favourite list has no
     * entry with the same song id, and removing it otherwise.
     */
    fun toggleFavorite(cifra: CifraInstrumentState) {
        AsyncTaskRunner()
            .doInBackground {

                val cifraApi = DataBusinessFacade.getCifraApiByBusinessObject(cifra)

                // Any version of the song counts, as in addToList: saved when none is a favourite, else removed.
                val isFavorite = SongListRepository2().getListSongEntities(SongListRepository2.findListId(ListType.FAVORITE), true, null)
                    .any { it.song?.id == cifra.cifraData.song.id.toString() }
                if (!isFavorite) {
                    CifraFavoriteSaver().save(cifraApi)
                } else {
                    CifraFavoriteRemover.remove(cifraApi)
                }

            }
            .execute()
    }

    /**
     * Saves into whatever list DefaultListFactory().defaultList() returns. The callbacks run from
     * addToList's own onPostExecute, not from this task.
     */
    fun addToFavorites(
        cifra: CifraInstrumentState,
        onSaveCallback: () -> Unit,
        onDuplicateCallback: () -> Unit
    ) {

        AsyncTaskRunner()
            .doInBackground {

                // The default list is resolved in the background. The save then starts a second
                // async task inside addToList.
                val defaultSongList =
                    DefaultListFactory().defaultList()

                val listId = defaultSongList.id

                // The default list's id is converted to Long for addToList.
                addToList(
                    listId.toLong(),
                    cifra,
                    onSaveCallback,
                    onDuplicateCallback
                )
            }
            .execute()

    }

    /**
     * Only the list whose id equals FAVORITE.idLocal is checked for duplicates. For example, a
     * list id that differs from it always gets the insert and then onSaveCallback.
     */
    fun addToList(
        songListId: Long,
        cifra: CifraInstrumentState,
        onSaveCallback: () -> Unit,
        onDuplicateCallback: () -> Unit = {}
    ) {

        val isFav = songListId.toInt() == ListType.FAVORITE.idLocal

        // Written in the background block and read in onPostExecute.
        var isDuplicate = false

        AsyncTaskRunner()
            .doInBackground {
                if (isFav) {
                    // Any version of the song counts, as the favourite mark is the song's.
                    val sourceCifraList = SongListRepository2().getListSongEntities(songListId, true, null)
                        .filter { it.song?.id == cifra.cifraData.song.id.toString() }

                    isDuplicate = sourceCifraList.size > 0

                    if (!isDuplicate) {
                        insertCifraIntoList(cifra, songListId)
                    }
                } else {
                    insertCifraIntoList(cifra, songListId)
                }
            }
            .onPostExecute {
                // The duplicate callback can fire only for the favourite list. Every other outcome
                // calls onSaveCallback.
                if (isFav && isDuplicate) {
                    onDuplicateCallback()
                } else {
                    onSaveCallback()
                }
            }
            .execute()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * An id of -1 is ignored, so the earlier id stays.
     */
    fun setSongListId(songListId: Long) {
        if (songListId != -1L) {
            this.songListId = songListId
        }
    }

    /**
     * Saves the sheet into newSongListId while keeping the existing entry id
     * songFromListIdToBeKept, with isFav false, then calls SyncManager.syncAddSong. The sync call
     * comes before the -1 check, so it runs whatever the save returned.
     */
    fun updateSongInList(
        newSongListId: Long,
        songFromListIdToBeKept: Long,
        cifra: CifraInstrumentState,
        onSaveCallback: () -> Unit,
    ) {

        AsyncTaskRunner()
            .doInBackground {

                val cifraApi = DataBusinessFacade.getCifraApiByBusinessObject(cifra)

                // These ids on the converted entity decide which list and which existing entry the
                // save writes.
                cifraApi.setSongListId(newSongListId)
                cifraApi.setIdSongFromList(songFromListIdToBeKept)

                val id = EntityUploader().saveCifraEntity(
                    cifraApi
                    , newSongListId, false
                )

                SyncManager.syncAddSong(cifraApi)

                if (id == -1L) {
                    throw Exception("Cifra Save On List Exception")
                }
            }
            .onPostExecute {

                onSaveCallback()
            }
            .execute()
    }

    companion object {
        /**
         * Shared by both branches of addToList. It always saves with isFav =
         * true.
         */
        private fun insertCifraIntoList(cifra: CifraInstrumentState, songListId: Long) {
            val cifraApi = DataBusinessFacade.getCifraApiByBusinessObject(cifra)

            val id = EntityUploader().saveCifraEntity(cifraApi = cifraApi, songListId = songListId, isFav = true)

            if (id == -1L) {
                throw Exception("Cifra Save On List Exception")
            }
        }
    }
}
