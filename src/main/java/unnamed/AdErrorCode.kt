package unnamed

/**
 * The ad network that serves the app's units; each has its own set of unit ids in the strings.
 */
enum class AdErrorCode {
    ADMOB, ADMANAGER
}
