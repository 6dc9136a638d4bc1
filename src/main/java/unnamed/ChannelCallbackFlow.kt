/*
 * Runs a producer block into a channel as a flow and, once the block returns, insists the channel
 * is already closed for sending, so producers must finish by awaiting closure. create copies the
 * flow with new context, capacity or overflow settings.
 */
package unnamed

class ChannelCallbackFlow<T>(
    private val block: suspend ProducerWrapper<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        // The copy keeps the same block, so it runs the same check.
        return ChannelCallbackFlow(block, context, capacity, onBufferOverflow)
    }

    override suspend fun collectTo(scope: ProducerWrapper<T>) {
        super.collectTo(scope)

        // Once the block has returned, the channel must already be closed; otherwise a registered callback may leak
        if (!scope.isClosedForSend) throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' " + "should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details.")
    }
}
