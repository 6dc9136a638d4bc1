package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetYoutubeVideosUseCase(
    dispatcher: CoroutineDispatcher,
    private val getYoutubeVideosFromWebUseCase: GetYoutubeVideosFromWebUseCase,
    private val loadFromWebUseCase: LoadFromWebUseCase<List<YoutubeVideo>>
) : UseCase<YoutubeSearchQuery, Flow<Resource<List<YoutubeVideo>>>>(dispatcher) {

    override suspend fun execute(params: YoutubeSearchQuery): Flow<Resource<List<YoutubeVideo>>> {
        // The query is "artist - song", e.g. artist "A" and song "B" give "A - B". It runs only
        // when executeDiffSources invokes fetch.
        return loadFromWebUseCase.executeDiffSources(
            fetch = suspend { getYoutubeVideosFromWebUseCase(params.artist + " - " + params.song) })
    }
}
