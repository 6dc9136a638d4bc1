package unnamed

/** Holds whether the sheet is auto-scrolling; the stack view reports each change. */
object AutoScrollStateObserver {
    @Volatile
    var isAutoScrolling = false
        private set

    fun onAutoScrollStateChanged(isRunning: Boolean) {
        isAutoScrolling = isRunning
    }
}
