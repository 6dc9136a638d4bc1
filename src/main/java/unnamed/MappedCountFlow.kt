/*
 * Turns a flow of counts into a flow of successful Results; errors from upstream are thrown as
 * exceptions, not wrapped in a Result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedCountFlow(private val flow: Flow<Int>) :
    Flow<Result<Int>> {
    override suspend fun collect(collector: FlowCollector<Result<Int>>) {
        flow.collect {
            collector.emit(Result.success(it))
        }
    }
}
