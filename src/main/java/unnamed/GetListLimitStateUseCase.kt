/*
 * Turns a TabFilter into a LimitState by comparing current counts against limits fetched for pro
 * or non-pro users. Tab filters take their count from a source or from the filter itself and go to
 * getTabsLimitState, while list filters count songs through listSongDao. A limit of zero or below
 * is logged and treated as within limit, so a missing limit never blocks the user.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetListLimitStateUseCase(
    dispatcher: CoroutineDispatcher,
    private val limitConstants: LimitConstants,
    private val getListSongsLimitUseCase: GetListSongsLimitUseCase,
    private val getLimitListUseCase: LimitConstantsWorker,
    private val songFromListDao: CifraCountSource,
    private val listSongDao: ListSongDao,
) : UseCase<TabFilter, LimitState>(dispatcher) {

    override suspend fun execute(params: TabFilter): LimitState {
        return when (params) {
            is TabFilter.ByTabId -> {
                // Only the first value emitted by the count flow is used, and later updates are
                // ignored.
                val count = songFromListDao.countSongsInList(params.id).first()
                getTabsLimitState(params.isPro, count)
            }

            is TabFilter.ByTabCount -> {
                val count = params.count
                getTabsLimitState(params.isPro, count)
            }

            is TabFilter.ByList -> {
                getListLimitState(params.isPro)
            }
        }
    }

    private suspend fun getListLimitState(isPro: Boolean): LimitState {
        val listLimit = getLimitListUseCase(isPro)
        if (listLimit <= 0) {
            Logger.logError(
                IllegalStateException("List limit is not valid in ListLimitsRepository"),
                "listLimit:$listLimit"
            )
            return LimitState.WITHIN_LIMIT
        } else {
            val currentListCount = listSongDao.countSongs()
            // The offset is taken off the counted songs before they are compared to the limit;
            // e.g. limit 10, count 12 and offset 3 give 10 - (12 - 3) = 1 allowed.
            val allowedCount =
                listLimit - (currentListCount - limitConstants.getListCountOffset())
            return if (allowedCount <= 0) {
                LimitState.REACHED
            } else if (allowedCount in 1..limitConstants.getListWarningThreshold()) {
                LimitState.AT_WARNING
            } else {
                LimitState.WITHIN_LIMIT
            }
        }
    }

    /**
     * Returns WITHIN_LIMIT, AT_WARNING or REACHED depending on how many tabs
     * can still be added below the tabs limit.
     */
    private suspend fun getTabsLimitState(isPro: Boolean, count: Int): LimitState {
        val tabsLimit = getListSongsLimitUseCase(isPro)
        when {
            tabsLimit <= 0 -> {
                Logger.logError(
                    IllegalStateException("Tabs limit is not valid in ListLimitsRepository"),
                    "tabsLimit:$tabsLimit"
                )
                //in case we couldn't get the value, don't block the user
                return LimitState.WITHIN_LIMIT
            }
        }
        // Example: limit 50 with 48 tabs leaves 2, which is AT_WARNING when the tabs warning
        // threshold is 2 or more.
        val allowedTabs = tabsLimit - count
        return when {
            allowedTabs <= 0 -> LimitState.REACHED
            allowedTabs in 1..limitConstants.getTabsWarningThreshold() -> LimitState.AT_WARNING
            else -> LimitState.WITHIN_LIMIT
        }
    }
}
