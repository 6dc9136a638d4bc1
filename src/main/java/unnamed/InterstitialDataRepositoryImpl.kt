package unnamed

/**
 * duration is the time the last interstitial was shown; position reads how many were shown in this
 * section (the app's run) and, when set, records one shown at that time; speed is the number of
 * fallback interstitials shown on the day of the year in volume.
 */
class InterstitialDataRepositoryImpl(private val prefs: InterstitialPrefs) : ProgressTracker {
    private var shownInSection = 0L

    override val duration: Long
        get() = prefs.getLastShownTime()
    override var position: Long
        get() = shownInSection
        set(value) {
            shownInSection++
            prefs.setLastShownTime(value)
        }
    override var speed: Int
        get() = prefs.getInt("fallback_count")
        set(value) = prefs.putInt("fallback_count", value)
    override var volume: Int
        get() = prefs.getInt("fallback_day")
        set(value) = prefs.putInt("fallback_day", value)

    override fun reset() = prefs.setLastShownTime(0L)
}
