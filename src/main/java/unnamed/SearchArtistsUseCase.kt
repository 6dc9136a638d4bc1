package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist

class SearchArtistsUseCase(
    dispatcher : CoroutineDispatcher,
    private val searchRepository: SearchRepository)
    : UseCase<String, ApiResult<List<SearchArtist>>>(dispatcher){

    /**
     * The raw query string goes unchanged into an artist search request.
     */
    override suspend fun searchArtists(params: String) : ApiResult<List<SearchArtist>> {
        return searchRepository.search(SearchRequests.SearchArtistRequest(params))
    }
}
