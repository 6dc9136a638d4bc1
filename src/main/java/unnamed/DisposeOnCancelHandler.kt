/*
 * Disposes the wrapped resource on cancellation; invoke forwards to onCancel, and the cause is
 * ignored.
 */
package unnamed

class DisposeOnCancelHandler(
    private val handle: DisposableResource,
) : CancelHandlerBase() {
    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }

    override fun onCancel(cause: Throwable?) {
        handle.dispose()
    }
}
