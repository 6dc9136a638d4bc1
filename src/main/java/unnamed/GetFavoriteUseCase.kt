package unnamed

import com.fennenex.cifraclub.database.data.CifraDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Whether a song (its API id) is in the favourites list, again each time the list's entries change. */
class GetFavoriteUseCase {
    fun execute(songId: Long): Flow<Result<Boolean>> = flow {
        val listId = SongListRepository2.findListId(ListType.FAVORITE)
        emitAll(CifraDatabase.database.syncLogDao.countByListLive(listId).map {
            runCatching { SongListRepository2().getListSongEntities(listId, true, null).any { it.song?.id == songId.toString() } }
        })
    }.flowOn(DispatcherProvider.primaryDispatcher)
}
