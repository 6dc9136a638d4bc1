/*
 * Builds a CompletableDeferredImpl with an optional parent Job, and completeWith passes a Result's
 * success value to complete or its failure to completeExceptionally.
 */
package unnamed

internal fun <T> createDeferred(
    parent: Job? = null
): CompletableDeferred<T> {
    return CompletableDeferredImpl(parent)
}

public inline fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    result.fold(::complete, ::completeExceptionally)
