package unnamed

/** Receives the login flow's events, by name. */
interface LoginTracker {
    fun trackLoginEvent(event: String)
}
