package unnamed

import android.util.Log

/** Reports errors the app recovers from. */
object Logger {
    fun logError(error: Throwable, message: String) {
        Log.e("App", message, error)
    }
}
