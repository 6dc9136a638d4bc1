package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

/** Saves sheets into the local lists and reads them back, through the list storage. */
class EntityUploader {
    private val storage = SongListRepository2()

    /** The saved version's id, or -1 when the save failed; with updateServer the change is queued for sync. */
    fun saveCifraEntity(cifraApi: CifraApiV2Entity, songListId: Long, isFav: Boolean): Long =
        storage.saveSong(cifraApi, songListId, isFav, null, false, false, null)

    fun loadCifraEntity(songFromListId: Long): CifraApiV2Entity? = SongListRepository2.getApiEntityById(songFromListId)

    /** The list's entries of one version (its API id), at most limit of them. */
    fun loadCifraEntities(songListId: Long, versionId: Int, limit: Int): List<CifraApiV2Entity> =
        storage.getListSongEntities(songListId, true, null).filter { it.id == versionId.toString() }.take(limit)
}
