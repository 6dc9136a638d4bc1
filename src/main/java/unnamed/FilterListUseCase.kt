package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class FilterListUseCase<T>(
    defaultDispatcher: CoroutineDispatcher,
) : UseCase<FilterParams<T>, List<T>>(defaultDispatcher) {

    /**
     * A blank query returns items unchanged and never calls predicate. Otherwise predicate alone
     * decides which items are kept.
     */
    override suspend fun filterList(params: FilterParams<T>): List<T> {
        return if (CollectionUtils2.isBlank(params.query)) {
            params.items
        } else {
            params.items.filter(params.predicate)
        }
    }
}
