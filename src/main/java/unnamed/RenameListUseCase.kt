package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Gives a local list a new name (on its dispatcher, also when called through execute). */
class RenameListUseCase(private val dispatcher: CoroutineDispatcher) : UseCase<RenameListParams, Unit>(dispatcher) {
    override suspend fun execute(params: RenameListParams) = withContext(dispatcher) {
        val list = SongListRepository.getListById(params.listId) ?: return@withContext
        list.name = params.name
        SongListRepository.saveList(list)
        Unit
    }
}
