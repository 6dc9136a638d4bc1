package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Wraps a hand-written Flow into a safe one (context preservation and exception transparency). */
object FlowFactory {
    fun <T> create(source: Flow<T>): Flow<T> = flow { source.collect { emit(it) } }
}
