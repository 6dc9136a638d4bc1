/*
 * Returns songbook lists from a local source, either all of them or only those of the requested
 * list type, with the dispatcher handed to UseCase.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class SongbookQueryUseCase(
    dispatcher: CoroutineDispatcher,
    private val localSongbookRepository: CifraListSource
) :
    UseCase<ListSpec, List<Songbook>>(dispatcher) {
    override suspend fun execute(params: ListSpec): List<Songbook> =
        when (params) {
            ListSpec.All -> localSongbookRepository.fetchLists()
            is ListSpec.ByType -> localSongbookRepository.fetchListsByType(params.listType)
        }
}
