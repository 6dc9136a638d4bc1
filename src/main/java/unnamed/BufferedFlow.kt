/*
 * Wraps a source flow so that it can be fused with a new context, capacity and overflow policy;
 * collecting forwards straight to the source.
 */
package unnamed

public class BufferedFlow<T>(
    flow: kotlinx.coroutines.flow.Flow<T>,
    context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    capacity: kotlin.Int = -3,
    onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
) : unnamed.BufferedFlowBase<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun fuse(
        context: kotlin.coroutines.CoroutineContext,
        capacity: kotlin.Int,
        onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow
    ): unnamed.FusableFlow<T> {
        // Fusing builds a new wrapper around the same source with the new settings and does not
        // wrap this instance.
        return unnamed.BufferedFlow(source, context, capacity, onBufferOverflow)
    }

    override suspend fun collectSource(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        source.collect(collector)
    }

    /**
     * Exposes the unwrapped source flow.
     */
    override val flow: kotlinx.coroutines.flow.Flow<T>
        get() = source
}
