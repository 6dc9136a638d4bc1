package unnamed

import java.util.concurrent.CancellationException

/**
 * Creates a [CompletableTask] with the given [parent].
 */
@Suppress("FunctionName")
fun createScope(parent: Job? = null): CompletableTask {
  return CompletableTaskImpl(parent)
}

/**
 * Cancels the Job in this CoroutineContext and optionally gives it a cancellation cause.
 */
fun CoroutineContext.cancelWithException(cause: CancellationException? = null) {
  // Does nothing when the context has no Job.
  this[Job.Key]?.cancel(cause)
}

/**
 * Cancels the Job with a [message] and an optional [cause].
 */
fun Job.cancelWithMessage(
    message: String,
    cause: Throwable? = null,
) {
  cancel(newCancellationException(message, cause))
}

/**
 * Cancels the Job and then joins it.
 */
suspend fun Job.cancelAndJoin() {
  // Cancelling first makes join wait for the cancellation to finish rather than for normal
  // completion.
  cancel()
  join()
}

/**
 * Cancels all children of the Job in CoroutineContext and optionally attaches a [CancellationException]
 */
fun CoroutineContext.cancelChildren(cause: CancellationException? = null) {
  get(Job.Key)?.children()?.forEach { it.cancel(cause) }
}

/**
 * Registers a [DisposeOnCancelHandler] for [handle] on this Job.
 *
 * @return the handle of that registration.
 */
fun Job.disposeOnCompletion(handle: DisposableHandle): DisposableHandle {
  // The returned handle is the completion registration, not the handle passed in.
  return invokeOnCompletion(DisposeOnCancelHandler(handle))
}

/**
 * Ensures that the Job in this CoroutineContext, if there is one, is active.
 */
fun CoroutineContext.cancelJob() {
  // Throws the job's cancellation exception if it is no longer active; does nothing when the
  // context holds no Job.
  this[Job.Key]?.ensureActive()
}

/**
 * Ensures that this Job is active.
 *
 * If the job is no longer active, throws its cancellation exception.
 */
fun Job.ensureActive() {
  if (!isActive) {
    // Throws rather than returning, so callers stop at the first inactive check.
    throw getCancellationException()
  }
}

/**
 * Returns context's [Job] instance or throws [IllegalStateException] if there is none.
 */
val CoroutineContext.job: Job
  get() = checkNotNull(this[Job.Key]) { "Current context doesn't contain Job in it: $this" }

/**
 * Returns [isActive] from the [Job] in the current context.
 * If there is no job in the current context, returns `true`.
 */
val CoroutineContext.isActive get() = this[Job.Key]?.isActive ?: true
