/*
 * Gates a sharing-command collector on a flag shared with the flow that created it; once set, no
 * count, including zero, emits again.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

// Emits START once, on the first positive subscription count.
internal class LazyStartCollector(
    private val started: BooleanHolder,
    private val collector: FlowCollector<SharingCommand>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0 && !started.value) {
            started.value = true
            collector.emit(SharingCommand.START)
        }
    }
}
