/*
 * Holds a single-thread scheduler and its pending future. isRunning reports only whether
 * pendingTask is non-null, not whether that task has finished.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class ScheduledTaskRunner : RunStateAware {

    @JvmField
    var pendingTask: ScheduledFuture<*>? = null

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    override fun isRunning() = pendingTask != null
}
