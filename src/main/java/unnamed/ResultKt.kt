package unnamed

import kotlin.coroutines.Continuation

/**
 * Turns a completion state back into a [Result]: a failure for an exceptional state, a success otherwise.
 */
fun <T> stateToResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally) {
        // The stored cause becomes the failure, so the original throwable is kept.
        Result.failure(state.cause)
    } else {
        // This cast is unchecked: any non-exceptional state is taken to be the value itself.
        Result.success(state as T)
    }

/**
 * Turns a [Result] into a completion state: the plain value on success, an exceptional state on failure.
 */
fun <T> Result<T>.toCompletionState(caller: CancellableContinuation<*>): Any? = fold(
    onSuccess = { it },
    onFailure = { CompletedExceptionally(it) }
)

/**
 * Like the variant above, but keeps [onCancellation] with a successful value when one is given.
 */
fun <T> Result<T>.toCompletionState(onCancellation: ((cause: Throwable) -> Unit)? = null): Any? = fold(
    onSuccess = { if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it },
    onFailure = { CompletedExceptionally(it) }
)
