/*
 * Runs the caller's predicate over the items only when a search query has text.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class FilterListUseCase<T>(
    defaultDispatcher: CoroutineDispatcher,
) : UseCase<FilterParams<T>, List<T>>(defaultDispatcher) {

    override suspend fun execute(params: FilterParams<T>): List<T> {
        // A null, empty or blank query returns the items unfiltered.
        return if (params.query.isNullOrBlank()) {
            params.items
        } else {
            params.items.filter(params.predicate)
        }
    }
}
