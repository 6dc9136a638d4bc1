package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether the user has a subscription, as the subscription manager knows it.
 */
class GetUserIsProUseCase(
    private val subscriptionManager: SubscriptionManager,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Flow<kotlin.Result<Boolean>>>(dispatcher) {
    override suspend fun execute(params: Unit): Flow<kotlin.Result<Boolean>> =
        flow { emit(runCatching { subscriptionManager.isRegistered() }) }
}
