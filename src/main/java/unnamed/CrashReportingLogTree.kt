package unnamed

import android.util.Log

class CrashReportingLogTree : Logger3.Tree() {

    /**
     * Messages at INFO and VERBOSE priority are not recorded.
     */
    private val loggablePriorities = listOf(
        Log.DEBUG,
        Log.WARN,
        Log.ERROR
    )

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (loggablePriorities.contains(priority)) {
            CrashReporter.instance().record((tag?.let { "$it: " } ?: "") + message)
        }
        // Throwables are recorded at any priority, even unlisted ones.
        t?.let {
            CrashReporter.instance().recordException(it)
        }
    }
}
