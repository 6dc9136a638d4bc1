package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import com.fennenex.cifraclub.database.domain.models.old.SongFromList

/** The songs of the lists, between the `song_from_list` table and the SongFromList model. */
object SongFromListDao2 {
    private val dao get() = CifraDatabase.database.syncLogDao

    private fun models(entities: List<SongFromList2>) = entities.mapTo(ArrayList()) { SongFromList(it) }

    fun getById(id: Long): SongFromList? = dao.findById(id)?.let { SongFromList(it) }

    fun getByListId(idList: Long): ArrayList<SongFromList> = models(dao.getSongsByListOrderedByOrder(idList))

    fun getByListIdOrdered(idList: Long): ArrayList<SongFromList> = getByListId(idList)

    fun getByListIdWithLimit(idList: Long, limit: Int?): ArrayList<SongFromList> =
        getByListId(idList).let { all -> if (limit == null) all else ArrayList(all.take(limit)) }

    fun getByListIdAndSongId(idList: Long, idSong: Long): ArrayList<SongFromList> = models(dao.findEntries(idList, idSong))

    fun getBySongAndList(idSong: Long, idList: Long): SongFromList? = getByListIdAndSongId(idList, idSong).firstOrNull()

    fun getByApiId(idApi: Long): ArrayList<SongFromList> = models(dao.getByApiId(idApi))

    fun countInList(idList: Long): Int = dao.countByList(idList)

    fun countBySongId(idSong: Long): Int = dao.countBySong(idSong)

    fun deleteById(id: Long) = dao.deleteById(id)

    /** Updates the row when it has an id, else inserts it; returns its id. */
    fun save(songFromList: SongFromList): Long {
        val entity = SongFromList2(songFromList.id, songFromList.idAPI, songFromList.url, songFromList.idSong, songFromList.idList,
            songFromList.idSongVersion, songFromList.order ?: 0, songFromList.uuid)
        if (songFromList.id != null && dao.findById(songFromList.id) != null) {
            dao.update(entity)
            return songFromList.id
        }
        return dao.insert(entity)
    }
}
