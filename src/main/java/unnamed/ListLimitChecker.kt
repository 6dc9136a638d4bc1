package unnamed

class ListLimitChecker(
    ioDispatcher: CoroutineDispatcher,
    private val listLimitsRepository: ListLimitsRepository,
    private val subscriptionManager: SubscriptionManager,
) : UseCase<ListLimitState, Long>(ioDispatcher) {

    override suspend fun execute(requestParams: Long): ListLimitState {
        return checkListLimit(requestParams)
    }

    suspend fun checkListLimit(params: Long): ListLimitState {
        val songList = SongListRepository().getSongList(params)
        // Only COMMON lists are subject to the tab limit; every other list type is reported as
        // within limit.
        return if (songList.listType == ListType.COMMON.idLocal) {
            listLimitsRepository.getTabsLimitState(subscriptionManager.isRegistered, params)
        } else ListLimitState.WITHIN_LIMIT
    }
}
