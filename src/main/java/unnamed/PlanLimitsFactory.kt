/*
 * Builds LimitConstants from four remote config limits with fixed fallbacks, and works out
 * subscription length in days from the active monthly and yearly subscriptions.
 */
package unnamed

import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineSubscription

/**
 * Factory object for creating [LimitConstants] from remote config values and for reading subscription days.
 */
object PlanLimitsFactory {

     fun createPatrocineLimits(
        remoteConfig: RemoteConfig,
    ): LimitConstants {
         // A value that is missing or not a Long becomes -1, which passes through unchanged; only
         // zero is replaced below.
         val freeListsLimit: Long = remoteConfig.getValue(RemoteConfig.RemoteConfigKey.MAX_LISTS_FOR_FREE) as? Long ?: -1
         val proListsLimit: Long = remoteConfig.getValue(RemoteConfig.RemoteConfigKey.MAX_LISTS_FOR_PRO) as? Long ?: -1
         val freeTabsLimit: Long = remoteConfig.getValue(RemoteConfig.RemoteConfigKey.MAX_TABS_FOR_FREE) as? Long ?: -1
         val proTabsLimit: Long = remoteConfig.getValue(RemoteConfig.RemoteConfigKey.MAX_TABS_FOR_PRO) as? Long ?: -1

        // A zero limit falls back to its default, so a MAX_LISTS_FOR_PRO of 0 gives 1000; user
        // lists and ad days are fixed.
        return LimitConstants(
            maxFreeLists = with(freeListsLimit.toInt()) { if(this == 0) 10 else this },
            maxProLists = with(proListsLimit.toInt()) { if(this == 0) 1000 else this },
            maxFreeTabs = with(freeTabsLimit.toInt()) { if(this == 0) 100 else this },
            maxProTabs = with(proTabsLimit.toInt()) { if(this == 0) 1000 else this },
            maxFreeUserLists = 2,
            maxProUserLists = 10,
            maxDaysOfAds = 5
        )
    }

    fun getSubscriptionDays(): Int {
        // Takes the shorter of the two subscriptions, counting an absent one as Int.MAX_VALUE;
        // with neither active, it returns 7.
        val maxDays = (SubscriptionManager2
            .activeMonthlySubscription?.days ?: Int.MAX_VALUE)
            .coerceAtMost(SubscriptionManager2
                .activeYearlySubscription?.days ?: Int.MAX_VALUE)
        return if (maxDays == Int.MAX_VALUE) 7 else maxDays
    }
}
