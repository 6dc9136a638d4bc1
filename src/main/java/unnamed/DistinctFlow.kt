/*
 * Wraps an upstream flow and forwards a value only when its keySelector key is not equivalent to
 * the key of the last forwarded value. lastKey is local to each collect call, so separate
 * collectors keep separate state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    val upstream: Flow<T>,
    val keySelector: (T) -> Any?,
    val areEquivalent: (Any?, Any?) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Unit {
        // NULL_SENTINEL marks that no key has been seen yet
        var lastKey: Any? = NULL_SENTINEL

        upstream.collect(
            object : FlowCollector<T> {
                override suspend fun emit(value: T): Unit {
                    val key: Any? = keySelector(value)

                    // The identity check lets the first value through, even when its key is null.
                    // For example, keys 1, 1, 2, 1 forward the first, third and fourth values.
                    if (lastKey !== NULL_SENTINEL && areEquivalent(lastKey, key)) {
                        return
                    }

                    lastKey = key
                    collector.emit(value)
                }
            }
        )
    }
}
