/*
 * Declares suspending song and instrument fetches, each returning an ApiResult of
 * CifraInstrumentState.
 */
package unnamed

interface SongRemoteSource {
    suspend fun fetchSong(artistDns: String, songDns: String): ApiResult<CifraInstrumentState>
    suspend fun fetchInstrument(
        artistDns: String,
        songDns: String,
        instrumentUrl: String
    ): ApiResult<CifraInstrumentState>
}
