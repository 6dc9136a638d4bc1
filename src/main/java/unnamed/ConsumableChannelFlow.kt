/*
 * Wraps a ReceiveChannel as a ChannelFlow that can be fused. With the default OPTIONAL_CHANNEL
 * capacity it hands out the channel itself or emits from it directly. Any other capacity goes
 * through ChannelFlow's buffering. When shouldConsume is set, the first collection sets a flag
 * atomically, so a later collection throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ConsumableChannelFlow<T>(
    val channel: ReceiveChannel<T>,
    val shouldConsume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    @Volatile
    private var consumed = 0

    /**
     * Drops the context, capacity and overflow settings and keeps only the channel and the consume
     * mode.
     */
    override fun dropChannelOperators(): Flow<T> = ConsumableChannelFlow(channel, shouldConsume)

    override suspend fun collectTo(scope: ProducerScope<T>) = emitAllImpl(SendingCollector(scope), channel, shouldConsume)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        checkConsumable()
        return if (capacity == Channel.OPTIONAL_CHANNEL) channel else super.produceImpl(scope)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            checkConsumable()
            emitAllImpl(collector, channel, shouldConsume)
        } else {
            super.collect(collector)
        }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ConsumableChannelFlow(channel, shouldConsume, context, capacity, onBufferOverflow)

    override fun additionalToStringProps(): String = "channel=$channel"

    // Marks the channel as consumed; a consuming flow may be collected only once
    fun checkConsumable() {
        // getAndSet returns the previous value, so only the first caller sees 0; every later or
        // concurrent caller sees 1 and throws.
        if (shouldConsume && consumedUpdater.getAndSet(this, 1) != 0) {
            throw IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once")
        }
    }

    companion object {
        /**
         * The updater finds the field by the name "consumed", so renaming that field breaks it at
         * runtime.
         */
        @JvmField
        val consumedUpdater: AtomicIntegerFieldUpdater<ConsumableChannelFlow<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ConsumableChannelFlow::class.java, "consumed")
    }
}
