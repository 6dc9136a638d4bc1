package unnamed

import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity

import com.fennenex.cifraclub.database.domain.models.old.SongList

/** Makes the fixed list of a type when the database has none yet. */
class DefaultListFactory {
    fun createDefaultList(listType: ListType = ListType.FAVORITE): SongList =
        SongList(listType).apply { id = SongListRepository.saveList(this) }

    /** The favourites list, made when there is none yet. */
    fun defaultList(): SongList = SongListRepository.getFirstListByType(ListType.FAVORITE.idLocal) ?: createDefaultList()

    /** Stores a new list and gives its local id. */
    fun saveList(songList: SongListApiV2Entity): Long = SongListRepository2().saveSongList(songList, true, 0L)

    fun deleteSongList(songList: SongListApiV2Entity?) = songList?.let { SongListRepository2().deleteListById(it.id.toLong(), true) }

    fun updateSongList(songList: SongListApiV2Entity): Long = SongListRepository2().saveSongList(songList, true, 0L)

    /** The user's own lists, at most maxQuantity songs loaded in each. */
    fun getAllCommonLists(maxQuantity: Int): ArrayList<SongListApiV2Entity> = SongListRepository2().getCommonLists(maxQuantity)
}
