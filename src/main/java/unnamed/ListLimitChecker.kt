/*
 * Reports a song list's limit state: only common-type lists are checked by the limits repository,
 * with registration status passed along.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class ListLimitChecker(
    ioDispatcher: CoroutineDispatcher,
    private val listLimitsRepository: ListLimitsRepository,
    private val subscriptionManager: SubscriptionManager,
) : UseCase<Long, LimitState>(ioDispatcher) {

    override suspend fun execute(requestParams: Long): LimitState {
        return checkListLimit(requestParams)
    }

    suspend fun checkListLimit(params: Long): LimitState {
        val songList = SongListRepository.getListById(params)
        // A missing list (null) or any other type counts as WITHIN_LIMIT.
        return if (songList?.listType == ListType.COMMON.idLocal) {
            listLimitsRepository.getTabsLimitState(subscriptionManager.isRegistered(), params)
        } else LimitState.WITHIN_LIMIT
    }
}
