package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Whether a song (its API id) is in the favourites list. */
class GetFavoriteUseCase {
    fun execute(songId: Long): Flow<Result<Boolean>> = flow {
        emit(runCatching {
            SongListRepository2().getListSongEntities(SongListRepository2.findListId(ListType.FAVORITE), true, null)
                .any { it.song?.id == songId.toString() }
        })
    }.flowOn(DispatcherProvider.primaryDispatcher)
}
