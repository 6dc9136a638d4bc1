package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import kotlinx.coroutines.CoroutineDispatcher

class ArtistSearchUseCase(
    dispatcher: CoroutineDispatcher,
    private val searchRepository: SearchRepository,
) : UseCase<String, Result<List<SearchArtist>>>(dispatcher) {
    override suspend fun searchArtists(params: String): Result<List<SearchArtist>> {
        return searchRepository.search(params)
    }
}
