/*
 * Loads a song page through SongRemoteSource, choosing between the song itself and one
 * instrument's version from the parameters. The outcome comes back wrapped in ApiResult, and the
 * UseCase base class gets the dispatcher.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineDispatcher

@StabilityInferred(parameters = 0)
class FetchPageUseCase (
        dispatcher: CoroutineDispatcher,
        private val repository: SongRemoteSource,
) : UseCase<GetCifraParams, ApiResult<CifraInstrumentState>>(dispatcher) {

  override suspend fun execute(parameters: GetCifraParams): ApiResult<CifraInstrumentState> {
    // When instrumentUrl is null the song itself is fetched; any other value fetches that
    // instrument's page.
    return if (parameters.instrumentUrl == null) {
      repository.fetchSong(
              artistDns = parameters.artistDns,
              songDns = parameters.songDns,
      )
    } else {
      repository.fetchInstrument(
              artistDns = parameters.artistDns,
              songDns = parameters.songDns,
              instrumentUrl = parameters.instrumentUrl,
      )
    }
  }
}
