/*
 * A dispatched continuation that treats a HandledCancellationException as handled and returns
 * true. Any other cause goes to cancelWithCause, and its result is returned.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class InterruptibleContinuation<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : DispatchedContinuation<T>(context, uCont) {

    override fun handleCancellation(cause: Throwable): Boolean {
        return when (cause) {
            is HandledCancellationException -> true
            else -> cancelWithCause(cause)
        }
    }
}
