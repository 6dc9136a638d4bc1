/*
 * Streams the number of songs in the list with the given id from the DAO, and MappedCountFlow
 * wraps each emitted count in a successful Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetCountByIdListUseCase(
    dispatcher: CoroutineDispatcher,
    private val songFromListDao: SongFromListDao,
) : FlowUseCase<Long, Result<Int>>(dispatcher) {

    fun getCountById(id: Long) = execute(id)

    override fun execute(parameters: Long): Flow<Result<Int>> {
        return MappedCountFlow(songFromListDao.countByListLive(parameters))
    }
}
