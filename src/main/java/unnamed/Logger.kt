package unnamed

import android.util.Log

/** Reports errors the app recovers from, and the SDKs' log lines, each under its tag. */
object Logger {
    val instance get() = this

    fun debug(message: String) = debug("App", message)

    fun error(error: Throwable, message: String) = logError(error, message)

    fun logError(error: Throwable, message: String) {
        Log.e("App", message, error)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }

    /** Lines under one tag, their message a format filled with the arguments. */
    fun tag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun error(format: String, vararg args: Any?) { Logger.error(tag, String.format(format, *args)) }
    }
}
