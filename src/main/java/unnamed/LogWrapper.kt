/*
 * Level-named methods forward to log with the matching android.util.Log priority, passing null as
 * the throwable when none is given.
 */
package unnamed

import android.util.Log

/*
 * Logging facade; every message passed to it is discarded.
 * */
class LogWrapper(logger: AppLogger) {
    fun debug(message: String, vararg args: Any) = log(Log.DEBUG, message, null, *args)

    fun debug(throwable: Throwable?, message: String, vararg args: Any) =
            log(Log.DEBUG, message, throwable, *args)

    fun error(message: String, vararg args: Any) = log(Log.ERROR, message, null, *args)

    fun error(throwable: Throwable?, message: String, vararg args: Any) =
            log(Log.ERROR, message, throwable, *args)

    fun warn(message: String, vararg args: Any) = log(Log.WARN, message, null, *args)

    /**
     * The spread operator at each call passes the varargs as separate elements rather than one
     * nested array.
     */
    fun log(priority: Int, message: String, throwable: Throwable?, vararg args: Any) {}
}
