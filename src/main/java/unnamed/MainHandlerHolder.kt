/*
 * Gives one Handler bound to the main looper, created on the first read of handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

internal object MainHandlerHolder {
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so concurrent first reads may each build a
     * Handler.
     */
    private val handlerLazy: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    val handler: Handler
        get() = handlerLazy.value
}
