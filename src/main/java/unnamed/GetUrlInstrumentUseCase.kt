package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The URL part of each instrument's version of a sheet (the set's own values). */
class GetUrlInstrumentUseCase(dispatcher: CoroutineDispatcher) : UseCase<Unit, UrlInstrument>(dispatcher) {
    override suspend fun execute(params: Unit): UrlInstrument = UrlInstrument()
}
