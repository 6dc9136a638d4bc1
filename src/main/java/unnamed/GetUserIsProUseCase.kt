package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether the user has a subscription, as the billing-backed premium check last found it.
 */
class GetUserIsProUseCase(dispatcher: CoroutineDispatcher) : UseCase<Unit, Flow<kotlin.Result<Boolean>>>(dispatcher) {
    override suspend fun execute(params: Unit): Flow<kotlin.Result<Boolean>> =
        flow { emit(runCatching { PremiumChecker.isPremium() }) }
}
