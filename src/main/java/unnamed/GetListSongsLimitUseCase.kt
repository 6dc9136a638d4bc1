package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** How many songs a list may hold, for a paid (true) or a free (false) user. */
class GetListSongsLimitUseCase(
    dispatcher: CoroutineDispatcher,
    private val limitConstants: LimitConstants,
) : UseCase<Boolean, Int>(dispatcher) {
    suspend fun getListSongsLimit(isPro: Boolean) = invoke(isPro)

    override suspend fun execute(params: Boolean): Int =
        if (params) limitConstants.getProTabsLimit() else limitConstants.getFreeTabsLimit()
}
