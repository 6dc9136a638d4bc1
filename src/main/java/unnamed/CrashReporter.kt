package unnamed

import android.util.Log

/**
 * The app's crash and breadcrumb log; entries go to the device log.
 */
class CrashReporter private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun report(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    fun recordException(throwable: Throwable) = report(throwable)

    fun setCustomKey(key: String, value: String?) {
        Log.i(TAG, "$key=$value")
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
