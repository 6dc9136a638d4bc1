package unnamed

import kotlinx.coroutines.Job

/**
 * Adds two ways to finish a Job: normally or with an exception.
 */
interface CompletableTask : Job {
    fun completeExceptionally(exception: Throwable): Boolean
    fun complete(): Boolean
}
