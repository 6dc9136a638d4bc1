/*
 * Classifies how close the song lists, and the songs within one list, are to their plan-dependent
 * caps, returning REACHED, AT_WARNING or WITHIN_LIMIT. Caps and warning thresholds come from
 * limitConstants and are chosen by the isPro flag. Counts come from the two data sources.
 */
package unnamed

import kotlinx.coroutines.flow.first

/**
 * Repository for computing list and tab limits
 */
class ListLimitsRepository(
    private val listSongDao: ListSongDao,
    private val songFromListDao: CifraCountSource,
    private val limitConstants: LimitConstants
) {
    suspend fun getListLimitState(isPro: Boolean): LimitState {
        val limit = getListLimit(isPro)
        // A zero or negative cap is logged and treated as within the limit, so a bad constant
        // imposes no restriction.
        if (limit <= 0) {
            Logger.logError(
                IllegalStateException("List limit is not valid in ListLimitsRepository"),
                "listLimit:$limit"
            )
            return LimitState.WITHIN_LIMIT
        }

        val listSize = listSongDao.countSongs()
        // The offset is taken off the count first. For example, limit 10, 12 songs and offset 2
        // leave 0 remaining, which is REACHED.
        val remainingLists = limit - (listSize - limitConstants.getListCountOffset())

        return when {
            remainingLists <= 0 -> LimitState.REACHED
            remainingLists <= limitConstants.getListWarningThreshold() -> LimitState.AT_WARNING
            else -> LimitState.WITHIN_LIMIT
        }
    }

    fun getListLimit(isPro: Boolean): Int {
        return if (isPro) limitConstants.getProListLimit() else limitConstants.getFreeListLimit()
    }

    fun getTabsLimit(isPro: Boolean): Int {
        return if (isPro) limitConstants.getProTabsLimit() else limitConstants.getFreeTabsLimit()
    }

    suspend fun getTabsLimitState(isPro: Boolean, listId: Long): LimitState {
        val limit = getTabsLimit(isPro)
        if (limit <= 0) {
            Logger.logError(
                IllegalStateException("Tabs limit is not valid in ListLimitsRepository"),
                "tabsLimit:$limit"
            )
            return LimitState.WITHIN_LIMIT
        }

        // Only the first value emitted by the count flow is read.
        val tabsCount = songFromListDao.countSongsInList(listId).first()
        val remainingTabs = limit - tabsCount

        return when {
            remainingTabs <= 0 -> LimitState.REACHED
            remainingTabs <= limitConstants.getTabsWarningThreshold() -> LimitState.AT_WARNING
            else -> LimitState.WITHIN_LIMIT
        }
    }
}
