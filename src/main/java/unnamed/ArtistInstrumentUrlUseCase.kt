/*
 * Maps a requested instrument to its artist URL by fetching the set of instrument URLs and picking
 * the matching field. A request for all instruments returns an empty string without fetching
 * anything.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class ArtistInstrumentUrlUseCase(dispatcher: CoroutineDispatcher, private val getUrlInstrumentUseCase: GetUrlInstrumentUseCase) : UseCase<TextInstrument, String>(dispatcher) {

    override suspend fun execute(params: TextInstrument): String {
        return when (params) {
            is TextInstrument.All -> ""
            is TextInstrument.Single -> {
                // The URL set is fetched on every single-instrument call.
                val urls = getUrlInstrumentUseCase(Unit)
                val selectedInstrument = params.instrument
                // This when has no else branch and its value is returned, so it must cover every
                // Instrument value; a new value will not compile until it is mapped here.
                when (selectedInstrument) {
                    Instrument.VIOLAO_GUITARRA -> urls.acousticGuitar
                    Instrument.UKULELE -> urls.ukulele
                    Instrument.TECLADO -> urls.keyboard
                    Instrument.CAVACO -> urls.cavaco
                    Instrument.VIOLA_CAIPIRA -> urls.viola
                    Instrument.BAIXO -> urls.bass
                    Instrument.BATERIA -> urls.drums
                    Instrument.GAITA -> urls.harmonica
                }
            }
        }
    }

}
