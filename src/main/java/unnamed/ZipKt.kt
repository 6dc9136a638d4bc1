/*
 * zip hands both flows to combineFlows. zipInternal instead builds a flow that, on collect, runs
 * collectCombined over both sources with no initial array and emits transform applied to the first
 * and second values.
 */
package unnamed

public fun <T1, T2, R> zip(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> {
    return combineFlows(flow, flow2, transform)
}

internal fun <T1, T2, R> zipInternal(flow1: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> {
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            collectCombined(collector, arrayOf(flow1, flow2), emptySupplier()) { flowCollector: FlowCollector<R>, values: Array<Any?> ->
                @Suppress("UNCHECKED_CAST")
                flowCollector.emit(transform(values[0] as T1, values[1] as T2))
            }
        }
    }
}

// Supplies no initial array
private fun <T> emptySupplier(): () -> Array<T>? = { null }
