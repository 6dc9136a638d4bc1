package unnamed

/**
 * This method tries to deliver the [exception] to the [CoroutineExceptionHandler] from the [context] at the best-effort:
 * 1) Tries to deliver to the handler from the context, if present
 * 2) If the handler threw an exception, merges it with [exception] and passes the result to [handleUncaughtException]
 * 3) Otherwise, passes [exception] to [handleUncaughtException]
 */
public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // 1) Try to handle it with the handler from the context
    try {
        // With no handler in the context, let is skipped and control falls through to step 3.
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            // A handler that returns normally counts as delivered, and this return skips the
            // fallback.
            return
        }
    } catch (t: Throwable) {
        // 2) If the handler threw an exception, merge it and handle with step 3
        handleUncaughtException(context, mergeExceptions(exception, t))
        // Return here so the fallback does not also receive the unmerged exception.
        return
    }

    // 3) Otherwise, handle it with fallback mechanism
    handleUncaughtException(context, exception)
}

/**
 *  Merges an exception [originalException] with a subsequent [thrownException] in the `catch`/`finally` block.
 *  If both are the same instance, [originalException] is returned.
 *  Otherwise a new RuntimeException is returned whose cause is [thrownException]
 *  and which holds [originalException] as a suppressed exception.
 */
public fun mergeExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
    // Happy path, nothing to do here
    if (originalException === thrownException) return originalException
    // Wrap the handler's exception and keep the original one as suppressed
    val runtimeException =
        RuntimeException("Exception while trying to handle coroutine exception", thrownException)
    // As a suppressed exception, the original stays in the printed trace beside the handler's
    // failure.
    runtimeException.addSuppressed(originalException)
    return runtimeException
}
