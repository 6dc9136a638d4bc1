package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    // Dispatcher on the main looper, or null if it could not be created
    @JvmField
    val main: HandlerDispatcher? = runCatching {
        // runCatching swallows any failure from handler or context creation, so main is null
        // rather than throwing during object initialization.
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // On API 28+ this reflects on the createAsync factory. Below that it tries the
        // three-argument constructor, and otherwise falls back to a plain handler, so async is
        // best-effort.
        if (async) {
            // need to make async
            if (Build.VERSION.SDK_INT >= 28) {
                // API 28
                // Handler.createAsync(looper)
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Only NoSuchMethodException is caught. Other reflection failures propagate to the
            // caller.
            try {
                // new Handler(looper, null, true)
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // constructor not available: fall back to a plain handler
            }
        }
        return Handler(looper)
    }

    fun createDispatcher(handler: Handler, name: String): HandlerDispatcher {
        return HandlerContext(handler, name)
    }
}
