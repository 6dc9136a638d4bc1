package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

/** Saves sheets into the local lists and reads them back, through the list storage. */
class EntityUploader {
    private val storage = SongListRepository2()

    /** The saved version's id, or -1 when the save failed; with updateServer the change is queued for sync. */
    fun saveCifraEntity(cifraApi: CifraApiV2Entity, songListId: Long, isFav: Boolean): Long =
        storage.saveSong(cifraApi, songListId, isFav, null, false, false, null)

    /** Inserts (or replaces) the sheet into the list it names (its songListId); the add is queued for sync. */
    fun upload(cifraApi: CifraApiV2Entity): Long = storage.saveSong(cifraApi, cifraApi.songListId, true, null, false, false, null)

    fun loadCifraEntity(songFromListId: Long): CifraApiV2Entity? = SongListRepository2.getApiEntityById(songFromListId)

    /** The list's entries of one version (its API id), at most limit of them. */
    fun loadCifraEntities(songListId: Long, versionId: Int, limit: Int): List<CifraApiV2Entity> =
        storage.getListSongEntities(songListId, true, null).filter { it.id == versionId.toString() }.take(limit)

    /** Removes the entry from its list; the removal is queued for sync. */
    fun deleteCifra(cifra: CifraApiV2Entity): Boolean = storage.deleteSongEntity(cifra, true)

    /** Removes every song of the list off the main thread; onDone gets whether it went through. */
    fun clearSongList(songListId: Long, onDone: (Boolean) -> Unit) {
        AsyncTaskRunner().doInBackground { onDone(storage.deleteAllSongsFromList(songListId, true)) }.execute()
    }

    /** The stored sheet JSON of the entry's version, or null. */
    fun getCifraJson(cifra: CifraApiV2Entity): String? = storage.getJsonFromCifra(cifra)

    /** Loads the list's songs (at most limit) off the main thread and hands them, with the list id, to onLoaded on it. */
    fun getSongsFromList(songListId: Long, limit: Int?, onLoaded: (ArrayList<CifraApiV2Entity>, Long) -> Unit) {
        var songs = ArrayList<CifraApiV2Entity>()
        AsyncTaskRunner().doInBackground { songs = storage.getListSongEntities(songListId, true, limit) }
            .onPostExecute { onLoaded(songs, songListId) }.execute()
    }
}
