package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** A use case that answers with a flow, run on its dispatcher. */
abstract class FlowUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {
    abstract fun execute(parameters: P): Flow<R>

    operator fun invoke(parameters: P): Flow<R> = execute(parameters).flowOn(dispatcher)
}
