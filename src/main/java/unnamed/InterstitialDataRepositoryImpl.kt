package unnamed

/**
 * duration and position are both the time the last interstitial was shown; speed is the number of
 * fallback interstitials shown on the day of the year in volume.
 */
class InterstitialDataRepositoryImpl(private val prefs: InterstitialPrefs) : ProgressTracker {
    override val duration: Long
        get() = prefs.getLastShownTime()
    override var position: Long
        get() = prefs.getLastShownTime()
        set(value) = prefs.setLastShownTime(value)
    override var speed: Int
        get() = prefs.getInt("fallback_count")
        set(value) = prefs.putInt("fallback_count", value)
    override var volume: Int
        get() = prefs.getInt("fallback_day")
        set(value) = prefs.putInt("fallback_day", value)

    override fun reset() = prefs.setLastShownTime(0L)
}
