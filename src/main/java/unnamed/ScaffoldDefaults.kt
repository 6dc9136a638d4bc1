/*
 * Exposes the shared AnalyticsTracker instance, read again on every access.
 */
package unnamed

object ScaffoldDefaults {

    val defaultValue: AnalyticsTracker
        get() = AnalyticsTracker.instance

}
