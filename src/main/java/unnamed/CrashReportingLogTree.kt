/*
 * Forwards Timber logs to CrashReporter: debug, warn and error messages are logged with an
 * optional "tag: " prefix, and throwables are recorded.
 */
package unnamed

import android.util.Log
import timber.log.Timber

class CrashReportingLogTree : Timber.Tree() {

    /**
     * VERBOSE and INFO are missing, so their messages are dropped.
     */
    private val loggablePriorities = listOf(
        Log.DEBUG,
        Log.WARN,
        Log.ERROR
    )

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (loggablePriorities.contains(priority)) {
            CrashReporter.getInstance().log((tag?.let { "$it: " } ?: "") + message)
        }
        // Any throwable is recorded whatever its priority.
        t?.let {
            CrashReporter.getInstance().recordException(it)
        }
    }
}
