package unnamed

/**
 * Adds two ways to finish a Job2: normally or with an exception.
 */
interface CompletableTask : Job2 {
    fun completeExceptionally(exception: Throwable): Boolean
    fun complete(): Boolean
}
