/*
 * Resolves an instrument URL from the request's artist filter, fetches the cifra with it, and on a
 * successful fetch saves the cifra into the given list, returning whatever the save step returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class DownloadAndSaveCifraIntoListUseCase (
    dispatcher: CoroutineDispatcher,
    private val getCifraUseCase: FetchPageUseCase,
    private val saveCifraIntoListUseCase: SaveCifraIntoListUseCase,
    private val getInstrumentUrlFromArtistFilterUseCase: ArtistInstrumentUrlUseCase
) : UseCase<DownloadAndSaveParams, Result2<FavoriteError, Unit>>(dispatcher) {

    override suspend fun execute(params: DownloadAndSaveParams): Result2<FavoriteError, Unit> {

        // Download
        val artistDns = params.artistDns
        val songDns = params.songDns
        val artistFilter = params.filter

        // The URL may be null; it is passed to the fetch unchanged.
        val instrumentUrl: String? = getInstrumentUrlFromArtistFilterUseCase(artistFilter)

        val cifraResult = getCifraUseCase(
            GetCifraParams(
                artistDns = artistDns,
                songDns = songDns,
                instrumentUrl = instrumentUrl
            )
        )

        if (cifraResult is ApiResult.Success) {
            // Save
            val cifra = cifraResult.data
            return saveCifraIntoListUseCase(
                SaveCifraIntoListParams(
                    cifra = cifra,
                    listId = params.listId
                )
            )
        }

        // Any non-success fetch result is reported as DATABASE_EXCEPTION, so callers cannot tell a
        // failed download from a failed save.
        return Failure(FavoriteError.DATABASE_EXCEPTION)
    }
}
