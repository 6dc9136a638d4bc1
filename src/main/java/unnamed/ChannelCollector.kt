/*
 * Adapts a SendChannel into a FlowCollector, forwarding each emitted value through a suspending
 * send.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelCollector<T>(val channel: SendChannel<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        return channel.send(value)
    }
}
