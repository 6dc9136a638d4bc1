/*
 * Turns list-limit events into analytics logs and interstitial ads. LimitEventLogger passes each
 * of its three callbacks to a matching Analytics log call. The three ad showers map a
 * ListLimitType to the AnalyticsEvent for their stage (instant reached, reached or warning) and
 * open a banner interstitial through the shared showAd helper. The create functions return each
 * class as its interface type.
 */
package unnamed

import android.content.Context

object LimitAdsProvider {

    class LimitEventLogger : SelectionListener {

        override fun onFirstChanged(limitType: ListLimitType, value: Boolean) {
            Analytics.logLimitWarning(limitType, value)
        }

        override fun onItemVisibilityChanged(limitType: ListLimitType, value: Boolean) {
            Analytics.logLimitReached(limitType, value)
        }

        override fun onItemEnabledChanged(limitType: ListLimitType, value: Boolean) {
            Analytics.logLimitInstantReached(limitType, value)
        }

    }

    class InstantLimitAdShower : TimeSourceMarker {

        override fun onResult(context: Context, limitType: ListLimitType) {
            // A when used as a value must cover every ListLimitType, so a new type needs a mapping
            // here and in the other two showers.
            val ad = when (limitType) {
                ListLimitType.TABS -> AnalyticsEvent.TABS_LIMIT_INSTANT_REACHED
                ListLimitType.LISTS -> AnalyticsEvent.LIST_LIMIT_INSTANT_REACHED
            }
            context.showAd(ad)
        }
    }

    class LimitReachedAdShower : LimitEventsListener {

        override fun openLimitScreen(context: Context, limitType: ListLimitType) {
            val ad = when (limitType) {
                ListLimitType.TABS -> AnalyticsEvent.TABS_LIMIT_REACHED
                ListLimitType.LISTS -> AnalyticsEvent.LIST_LIMIT_REACHED
            }
            context.showAd(ad)
        }
    }

    class LimitWarningAdShower : ScopedObserver {

        override fun onResult(context: Context, limitType: ListLimitType) {
            val ad = when (limitType) {
                ListLimitType.TABS -> AnalyticsEvent.TABS_LIMIT_WARNING
                ListLimitType.LISTS -> AnalyticsEvent.LISTS_LIMIT_WARNING
            }
            context.showAd(ad)
        }
    }

    private fun Context.showAd(ad: AnalyticsEvent) {
        // Each call builds a new BANNER_INTERSTITIAL launcher tagged with the event and shows it
        // at once.
        InterstitialLauncher(this, null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, ad).show()
    }

    fun createLimitLogger(): SelectionListener = LimitEventLogger()

    fun createInstantLimitShower(): TimeSourceMarker = InstantLimitAdShower()

    fun createLimitReachedShower(): LimitEventsListener = LimitReachedAdShower()

    fun createLimitWarningShower(): ScopedObserver = LimitWarningAdShower()

}
