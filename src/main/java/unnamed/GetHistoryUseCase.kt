package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The songs opened from a search (the search-recent list), as the search tab's history shows them. */
class GetHistoryUseCase(private val dispatcher: CoroutineDispatcher) : UseCase<Unit, List<CifraApiV2Entity>>(dispatcher) {
    override suspend fun execute(params: Unit): List<CifraApiV2Entity> = withContext(dispatcher) { SongListRepository2().searchRecentSongs }
}

/** Empties that history. */
class ClearHistoryUseCase(private val dispatcher: CoroutineDispatcher) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) = withContext(dispatcher) { SearchHistoryStore.clear() }
}
