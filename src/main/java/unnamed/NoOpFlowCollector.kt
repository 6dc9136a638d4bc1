/*
 * A collector that accepts any value and discards it without suspending.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object NoOpFlowCollector : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {}
}
