package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

/** Puts a sheet into the favourites list. */
class CifraFavoriteSaver {
    fun save(cifraApi: CifraApiV2Entity): Long =
        SongListRepository2().saveSong(cifraApi, SongListRepository2.findListId(ListType.FAVORITE), true, null, false, false, null)
}

/** Takes a sheet out of the favourites list. */
object CifraFavoriteRemover {
    fun remove(cifraApi: CifraApiV2Entity): Boolean {
        cifraApi.setSongListId(SongListRepository2.findListId(ListType.FAVORITE))
        cifraApi.setIdSongFromList(null)
        return SongListRepository2().deleteSongEntity(cifraApi, true)
    }
}
