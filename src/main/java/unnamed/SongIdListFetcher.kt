package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Returns the API id of each song in the list, ordered by position. Songs without an API id
 * are mapped from their uuid instead.
 */
class SongIdListFetcher(dispatcher: CoroutineDispatcher) :
    UseCase<Long, List<Any>>(dispatcher) {

    override suspend fun execute(params: Long): List<Any> {
        // Sorted before mapping, so the returned ids follow each song's order value.
        return SongFromListDao2.getByListId(params)
            .sortedWith(SongOrderComparator())
            .map { it.idAPI ?: mapToWm(UuidOperation(it.uuid, "sort")) }
    }

}
