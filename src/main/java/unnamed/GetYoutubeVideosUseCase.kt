/*
 * Searches videos for a song by joining the artist and song as "artist - song". The lookup is
 * handed as a suspend lambda to loadFromWebUseCase, which returns the flow of results.
 */
package unnamed

import com.fennenex.cifraclub.domain.YoutubeSearchParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetYoutubeVideosUseCase(
    dispatcher: CoroutineDispatcher,
    private val getYoutubeVideosFromWebUseCase: GetYoutubeVideosFromWebUseCase,
    private val loadFromWebUseCase: LoadFromWebUseCase<List<YoutubeVideo>>
) : UseCase<YoutubeSearchParams, Flow<Resource<List<YoutubeVideo>>>>(dispatcher) {

    override suspend fun execute(params: YoutubeSearchParams): Flow<Resource<List<YoutubeVideo>>> {
        return loadFromWebUseCase.execute(
            suspend { getYoutubeVideosFromWebUseCase(params.artist + " - " + params.song) })
    }
}
