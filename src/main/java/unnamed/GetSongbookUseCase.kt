/*
 * Fetches the songbooks from SongbookRepository and needs no input. The repository's Result,
 * whether success or failure, is returned untouched.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class GetSongbookUseCase(
    dispatcher: CoroutineDispatcher,
    private val songbookRepository: SongbookRepository
) : UseCase<Unit, Result<List<Songbook>>>(dispatcher) {

    override suspend fun execute(params: Unit): Result<List<Songbook>> {
        return songbookRepository.getSongbooks()
    }
}
