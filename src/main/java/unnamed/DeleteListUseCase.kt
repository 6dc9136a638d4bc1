package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Deletes a list with its songs and logs the deletion for the server; true when the lists should be reloaded. */
class DeleteListUseCase(dispatcher: CoroutineDispatcher) : UseCase<Long, Boolean>(dispatcher) {
    override suspend fun execute(params: Long): Boolean = SongListRepository2().deleteListById(params, true)
}
