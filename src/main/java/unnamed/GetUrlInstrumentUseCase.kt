package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The path each instrument's sheet adds to a song's address. */
class GetUrlInstrumentUseCase(dispatcher: CoroutineDispatcher) : UseCase<Unit, UrlInstrument>(dispatcher) {
    override suspend fun execute(params: Unit): UrlInstrument = UrlInstrument()
}
