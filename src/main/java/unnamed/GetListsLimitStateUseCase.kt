package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/** Where the user's lists stand against the list limit of their plan. */
class GetListsLimitStateUseCase(
    dispatcher: CoroutineDispatcher,
    private val getIsProUseCase: GetUserIsProUseCase,
    private val getListLimitStateUseCase: GetListLimitStateUseCase,
) : UseCase<Unit, LimitState>(dispatcher) {
    override suspend fun execute(params: Unit): LimitState {
        val isPro = getIsProUseCase(Unit).first().getOrDefault(false)
        return getListLimitStateUseCase.execute(TabFilter.ByList(isPro))
    }
}
