/*
 * Creates value flows that store a null value as a sentinel. buffer returns the flow itself for
 * the listed capacities and sends every other setting through fuseBufferedFlow.
 */
package unnamed

fun <T> createStateFlow(value: T) : MutableValueFlow<T> = ValueFlowImpl(value ?: NULL_SENTINEL)

public fun <T> ReadOnlyValueFlow<T>.buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
    // Capacity 0, 1 or -2 with DROP_OLDEST returns this flow without further buffering
    return if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) this else fuseBufferedFlow(this, context, capacity, onBufferOverflow)
}

internal val NoneSymbol = NamedSymbol("NONE")
internal val PendingSymbol = NamedSymbol("PENDING")
