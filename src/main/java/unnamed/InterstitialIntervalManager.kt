package unnamed

/**
 * Manages interstitial ad display intervals.
 * Handles the logic for determining if an interstitial ad should be shown based on time intervals.
 */
class InterstitialIntervalManager(
    private val subscriptionManager: SubscriptionManager,
    private val remoteConfig: RemoteConfig,
    private val interstitialDataRepository: ProgressTracker
) {
    private var isInitialized = false
    private val intervals = mutableListOf<Int>()
    private var currentInterval = 0
    
    /**
     * Determines whether an interstitial ad should be shown based on time interval logic.
     * Returns true if ad should be shown, false if interval not yet elapsed.
     */
    fun shouldShowInterstitial(): Boolean {
        // Registered users never get interstitials, and intervals are not even loaded for them.
        if (subscriptionManager.isRegistered()) {
            return false
        }

        // Intervals are read from remote config only on the first check made by a non-registered
        // user.
        if (!isInitialized) {
            loadIntervals()
            isInitialized = true
        }

        if (!isIntervalElapsed()) {
            return false
        }

        // Advance to next interval for next time
        advanceInterval()
        // The interval advances only when an ad is allowed, not on every check.
        return true
    }

    /**
     * Loads the interval configuration from the remote config.
     * Tries to parse SECONDS_ARRAY_INTERSTITIAL_INTERVAL first, falls back to SECONDS_INTERSTITIAL_INTERVAL.
     */
    fun loadIntervals() {
        try {
            // Try to read an array of intervals first
            val arrayValues = remoteConfig.getValue(RemoteConfig.RemoteConfigKey.SECONDS_ARRAY_INTERSTITIAL_INTERVAL)
                .toString()
                .replace("[\\p{Z}\\s]+".toRegex(), "") // Clean spaces
                .let { it.substring(1, it.length - 1) } // Remove brackets [ ]
                .split(",".toRegex())
                .toTypedArray()
            
            for (strValue in arrayValues) {
                intervals.add(strValue.toInt())
            }
        } catch (e: Exception) {
            // If array parsing fails, use single value
            Logger.logError(e, "Interstitial intervals")
        }

        // If we couldn't parse intervals, fall back to a single interval value
        if (intervals.isEmpty()) {
            val oneValue = (remoteConfig.getValue(RemoteConfig.RemoteConfigKey.SECONDS_INTERSTITIAL_INTERVAL) as Long).toInt()
            intervals.add(oneValue)
            if (intervals.isEmpty()) {
                // If still empty, add a default value (5 minutes)
                intervals.add(300)
            }
        }

        // Start with the first interval value
        currentInterval = intervals.first()
    }
    
    /**
     * Checks if enough time has passed since the last interstitial was shown.
     */
    fun isIntervalElapsed(): Boolean {
        val lastCheckDate = interstitialDataRepository.duration
        // Elapsed time is measured in seconds since the stored time; a negative difference,
        // meaning a stored time in the future, also counts as elapsed.
        val diff = (System.currentTimeMillis() - lastCheckDate) / 1000

        return diff < 0 || diff >= currentInterval
    }
    
    /**
     * Advances to the next interval in the queue.
     */
    fun advanceInterval() {
        // The last entry is never removed, so the list never empties and first() cannot throw.
        if (intervals.size == 1) return
        intervals.removeAt(0)
        currentInterval = intervals.first()
    }
}
