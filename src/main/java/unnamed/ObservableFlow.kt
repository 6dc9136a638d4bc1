/*
 * A Flow subtype that restates collect and adds no members of its own.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface ObservableFlow<out T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>)
}
