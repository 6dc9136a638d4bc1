/*
 * Cancels the wrapped Future without interrupting a running task when invoked with a non-null
 * cause; a null cause leaves it untouched.
 */
package unnamed

import java.util.concurrent.Future

internal class CancelFutureOnCancel(private val future: Future<*>) : CancelHandler() {
    override fun onCancellation(e: Throwable?) {
        if (e != null) future.cancel(false) // notify cancellation and don't intervene if already running
    }

    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun toString() = "CancelFutureOnCancel[$future]"
}
