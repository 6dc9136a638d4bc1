/*
 * A value that callers finish by hand. complete and completeExceptionally both go through
 * makeCompleting; completeExceptionally first wraps the throwable in CompletedExceptionally.
 * getCompleted and await cast the stored result back to T.
 */
package unnamed

/**
 * Concrete implementation of [CompletableDeferred].
 */
class CompletableDeferredImpl<T>(parent: Job?) : AbstractJob(active = true), CompletableDeferred<T> {
    /**
     * Runs at construction, so the parent is linked before any completion call.
     */
    init { initParentJob(parent) }

    override val onAwaitInternal get() = true

    override fun complete(value: T): Boolean {
        return makeCompleting(value)
    }

    override fun completeExceptionally(exception: Throwable): Boolean {
        return makeCompleting(CompletedExceptionally(exception))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T
}
