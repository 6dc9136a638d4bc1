package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchSong
import kotlinx.coroutines.CoroutineDispatcher

/** The registered songs of the chosen artist that match the name typed. */
class ValidateSongUseCase(
    dispatcher: CoroutineDispatcher,
    private val searchRepository: SearchRepository,
) : UseCase<ValidationSongParams, ApiResult<List<SearchSong>>>(dispatcher) {
    override suspend fun execute(params: ValidationSongParams): ApiResult<List<SearchSong>> =
        searchRepository.searchSongs(SearchRequests.SearchSongRequest(params.aristValidation, params.name))
}
