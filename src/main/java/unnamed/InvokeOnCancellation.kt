/*
 * Wraps a function as a cancellation node; invoke and handle both pass the cause to it.
 */
package unnamed

class InvokeOnCancellation(
    private val handler: (Throwable?) -> Unit
) : CancellationHandlerNode() {
    override fun invoke(cause: Throwable?) {
        handle(cause)
    }

    override fun handle(cause: Throwable?) {
        handler.invoke(cause)
    }
}
