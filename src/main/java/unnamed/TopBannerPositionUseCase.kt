/*
 * Reads the remote-config flag that says whether the top banner sits at the top. If the read
 * throws, or the value is not a Boolean, it falls back to true.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class TopBannerPositionUseCase(
    dispatcher: CoroutineDispatcher,
    private val remoteConfig: RemoteConfig
) :
    UseCase<Unit, Boolean?>(dispatcher) {
    override suspend fun execute(params: Unit): Boolean =
        try {
            val configResult =
                remoteConfig.getValue(RemoteConfig.RemoteConfigKey.CIFRA_TOP_BANNER_POSITIONED_AT_TOP)
            configResult as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
}
