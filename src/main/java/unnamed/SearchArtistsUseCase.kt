/*
 * Wraps the query string in a SearchArtistRequest and returns the repository's result unchanged.
 * The dispatcher is only handed to the UseCase base class.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

import com.fennenex.cifraclub.domain.model.search.SearchArtist

class SearchArtistsUseCase(
    dispatcher : CoroutineDispatcher,
    private val searchRepository: SearchRepository)
    : UseCase<String, ApiResult<List<SearchArtist>>>(dispatcher){

    override suspend fun execute(params: String) : ApiResult<List<SearchArtist>> {
        return searchRepository.searchArtists(SearchRequests.SearchArtistRequest(params))
    }
}
