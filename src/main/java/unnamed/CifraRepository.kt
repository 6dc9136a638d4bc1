/*
 * Turns a callback-based song lookup into suspend functions by suspending until the listener
 * reports back. fetchInstrument reuses fetchSong, and any reply maps to either Success or a
 * generic UnknownError.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class CifraRepository : SongRemoteSource {

	override suspend fun fetchSong(artistDns: String, songDns: String): ApiResult<CifraInstrumentState> {

		return suspendCancellableCoroutine { cont ->
			CifraUrlHelper.getInstance()
				.fetchSongByArtistAndSongUrls(artistDns, songDns, CifraApiCallback(cont))
		}
	}

	override suspend fun fetchInstrument(
		artistDns: String,
		songDns: String, instrumentUrl:
		String,
	): ApiResult<CifraInstrumentState> {

		// The instrument path is appended verbatim to songDns with no separator added, so it must
		// carry its own.
		return fetchSong(artistDns, songDns + instrumentUrl)
	}

	private class CifraApiCallback(
		private val cont: CancellableContinuation<ApiResult<CifraInstrumentState>>,
	) : SongFetchTask.SongListener {

		override fun onResult(entity: CifraApiV2Entity?, errorType: ApiErrorType?) {
			// Only the business object at index 0 is taken; a null entity or object gives
			// UnknownError with an empty message, and errorType is not consulted.
			val result = entity?.getCifraBusinessObject(0)?.let {
				ApiResult.Success(it)
			} ?: ApiResult.Error.UnknownError("")

			// A continuation resumes once, so the listener must call onResult at most once; a
			// second resume throws.
			cont.resume(result) {}
		}
	}
}
