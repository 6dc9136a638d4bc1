/*
 * Asks SongListRepository whether the list with the given id is present, and passes back its
 * nullable answer as it is.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class ConnectivityUseCase(ioDispatcher: CoroutineDispatcher) : UseCase<Long, Boolean?>(ioDispatcher) {
    override suspend fun execute(params: Long): Boolean? {
        return SongListRepository.isListPresent(params)
    }
}
