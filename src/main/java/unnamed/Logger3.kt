package unnamed

import android.util.Log

/**
 * The app's debug log (device log), with its crash-report side: log, logError, logException and
 * recordException, also reached through getInstance(), hand on to CrashReporter.
 */
object Logger3 {
    private const val TAG = "App"

    class NamedLogger(private val tag: String) {
        fun error(format: String, vararg args: Any?) {
            Log.e(tag, String.format(format, *args))
        }
    }

    @JvmStatic
    fun getLogger(name: String) = NamedLogger(name)

    @JvmStatic
    fun getInstance() = this

    @get:JvmName("instanceValue")
    val instance get() = this

    fun instance() = this

    fun d(error: Throwable) = Logger.logError(error, error.message.orEmpty())

    fun d(message: String) = debug(message)

    fun info(message: String) = info(TAG, message)

    fun error(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun debug(message: String) = debug(TAG, message)

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun a(message: String) = debug(TAG, message)

    @JvmStatic
    fun log(message: String) = CrashReporter.getInstance().log(message)

    @JvmStatic
    fun log(throwable: Throwable) = CrashReporter.getInstance().report(throwable)

    @JvmStatic
    fun logError(throwable: Throwable, vararg details: String) {
        details.forEach { CrashReporter.getInstance().log(it) }
        CrashReporter.getInstance().report(throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable) = CrashReporter.getInstance().report(throwable)

    @JvmStatic
    fun recordException(throwable: Throwable) = CrashReporter.getInstance().recordException(throwable)
}
