/*
 * Passes the dispatcher to the UseCase base and delegates execute to the repository's
 * searchArtists with the query string, returning its ApiResult unchanged.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import kotlinx.coroutines.CoroutineDispatcher

class ArtistSearchUseCase(
    dispatcher: CoroutineDispatcher,
    private val searchRepository: SearchRepository,
) : UseCase<String, ApiResult<List<SearchArtist>>>(dispatcher) {
    override suspend fun execute(params: String): ApiResult<List<SearchArtist>> {
        return searchRepository.searchArtists(params)
    }
}
