package unnamed

/**
 * The list limits of the free and the paid plan (from remote configuration, see PlanLimitsFactory):
 * how many lists and how many songs a list may hold, and how close to a limit the app warns.
 */
data class LimitConstants(
    val maxFreeLists: Int,
    val maxProLists: Int,
    val maxFreeTabs: Int,
    val maxProTabs: Int,
    val maxFreeUserLists: Int,
    val maxProUserLists: Int,
    val maxDaysOfAds: Int,
) {
    fun getFreeListLimit() = maxFreeLists
    fun getProListLimit() = maxProLists
    fun getFreeTabsLimit() = maxFreeTabs
    fun getProTabsLimit() = maxProTabs

    /** The fixed lists (favourites, recents...) sit in the same table but don't count as the user's lists. */
    fun getListCountOffset() = ListType.getAll().size

    /** Warn when this many lists, or songs in a list, are left. */
    fun getListWarningThreshold() = 1
    fun getTabsWarningThreshold() = 5
}
