/*
 * Thin pass-through over two DAOs for songs kept in lists. Reads, order updates and count flows go
 * straight to the DAO call. Only countSongsByType adds logic, turning a null count into 0.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class ListSongRepository(
    private val  listSongDao: HistoryDao,
    private val songFromListDao: SongFromListDao
) {

    suspend fun getAllSongsFromLists(): List<SongFromList2> {
        return songFromListDao.getFavoriteSongs()
    }

    fun observeSongsInList(listId: Long): Flow<Int> {
        return songFromListDao.countByListLive(listId)
    }

    suspend fun updateSongOrder(id: Long, order: Int) {
        songFromListDao.updateOrder(id, order)
    }

    suspend fun countSongsByType(type: Int): Int {
        return listSongDao.countByType(type) ?: 0
    }

}
