/*
 * Records the objects that crashes came from, using a weak-keyed set. In test builds it also logs
 * and submits each throwable. Reports are ignored until enable() is called. After recording, the
 * throwable goes to rethrowOnMainThread. That would post a runnable to the main looper which
 * rethrows it wrapped in RuntimeException, but shouldRethrow returns false.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {

    /**
     * Weak keys keep this set from holding sources alive, and an entry disappears once its source
     * is garbage collected.
     */
    private val trackedObjects = Collections.newSetFromMap<Any>(WeakHashMap())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(throwable: Throwable?, source: Any) {
        if (!enabled) {
            return
        }

        trackedObjects.add(source)

        if (AppContext.isTestBuild) {
            Logger.log(throwable)
            ErrorReporter.Builder.report(throwable, category = ErrorReporter.Category.CrashShield).submit()
        }

        rethrowOnMainThread(throwable)
    }

    @JvmStatic
    fun isTracked(source: Any): Boolean = trackedObjects.contains(source)

    @JvmStatic
    @VisibleForTesting
    fun shouldRethrow(): Boolean = false

    @JvmStatic
    @VisibleForTesting
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post(
                object : Runnable {
                    override fun run() {
                        // The runnable reports itself as the source, so it becomes tracked, and a
                        // later run returns early.
                        if (isTracked(source = this)) {
                            return
                        }

                        try {
                            throw RuntimeException(throwable)
                        } catch (t: Throwable) {
                            reportCrash(t, source = this)
                        }
                    }
                }
            )
        }
    }
}
