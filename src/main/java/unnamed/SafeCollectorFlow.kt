/*
 * Flow whose collect runs the stored block with the collector as receiver, once for each collect
 * call.
 */
package unnamed

internal class SafeCollectorFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : FlowBase<T>() {

    override suspend fun collect(collector: FlowCollector<T>) {
        collector.block()
    }

}
