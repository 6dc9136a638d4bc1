/*
 * Maps a remote config string to a Black Friday phase; unknown values and any exception thrown
 * while reading the value give DISABLED.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class BlackFridayPhaseUseCase(
    dispatcher: CoroutineDispatcher,
    private val remoteConfig: RemoteConfig
) : UseCase<Unit, BlackFridayPhase>(dispatcher) {

    override suspend fun execute(params: Unit): BlackFridayPhase {
        return try {
            // Only the exact strings "phase2" and "phase3" enable a phase; any other value falls
            // through to DISABLED.
            when (remoteConfig.getValue(RemoteConfig.RemoteConfigKey.BLACK_FRIDAY_PHASE)) {
                "phase2" -> BlackFridayPhase.PHASE2
                "phase3" -> BlackFridayPhase.PHASE3
                else -> BlackFridayPhase.DISABLED
            }
        } catch(e: Exception) {
            e.printStackTrace()
            BlackFridayPhase.DISABLED
        }
    }
}
