/*
 * Searches songs by passing the query and artistDns from its parameters to
 * SearchRepository.searchSongs. The dispatcher is handed to the UseCase base.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

import com.fennenex.cifraclub.domain.model.search.SearchSong

class SearchUseCase(
    dispatcher: CoroutineDispatcher,
    private val searchRepository: SearchRepository
) : UseCase<SearchSongUseCaseParams, ApiResult<List<SearchSong>>>(dispatcher) {

    override suspend fun execute(params: SearchSongUseCaseParams): ApiResult<List<SearchSong>> {
        return searchRepository.searchSongs(params.query, params.artistDns)
    }
}
