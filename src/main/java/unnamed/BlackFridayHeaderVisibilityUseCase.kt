/*
 * Combines the current phase, the DiskPass preference and the subscription state into one
 * visibility flag, run on the given dispatcher through UseCase.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Este UseCase determina se o cabeçalho deve mostrar a fase do black friday
 */
class BlackFridayHeaderVisibilityUseCase(
    dispatcher: CoroutineDispatcher,
    private val blackFridayPhaseUseCase: BlackFridayPhaseUseCase,
    private val sharedPreferences: AppPreferences,
    private val subscriptionManager: SubscriptionManager
) : UseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(params: Unit): Boolean {
        val phase = blackFridayPhaseUseCase.invoke(Unit)
        val isDiskPass = sharedPreferences.isDiskPass()
        val isRegistered = subscriptionManager.isRegistered()

        // Because && binds tighter than ||, the header shows only for unregistered users in
        // PHASE3, or in PHASE2 without DiskPass; every other case hides it.
        val shouldHide = if (
            (phase != BlackFridayPhase.PHASE2 || isDiskPass) && phase != BlackFridayPhase.PHASE3 ||
            isRegistered
        ) {
            true
        } else {
            false
        }

        return !shouldHide
    }
}
