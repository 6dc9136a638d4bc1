package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether list changes wait to be sent to the server: true while any sync log is stored. */
class HasUnsyncListUseCase(dispatcher: CoroutineDispatcher) : FlowUseCase<Unit, Result<Boolean>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<Boolean>> =
        SyncLogRepository.observeCount().map { Result.success(it > 0) }
}
