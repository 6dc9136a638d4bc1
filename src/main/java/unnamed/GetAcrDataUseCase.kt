package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The audio recognizer's settings from remote configuration: acr_host, acr_key, acr_secret and
 * max_per_month, each left out while it has no value.
 */
class GetAcrDataUseCase(
    dispatcher: CoroutineDispatcher,
    private val remoteConfig: RemoteConfig
) : UseCase<Unit, Map<String, String>>(dispatcher) {
    override suspend fun execute(params: Unit): Map<String, String> = mapOf(
        "acr_host" to RemoteConfig.RemoteConfigKey.ACR_HOST,
        "acr_key" to RemoteConfig.RemoteConfigKey.ACR_KEY,
        "acr_secret" to RemoteConfig.RemoteConfigKey.ACR_SECRET,
        "max_per_month" to RemoteConfig.RemoteConfigKey.ACR_MAX_PER_MONTH
    ).mapValues { remoteConfig.getValue(it.value).toString() }.filterValues { it.isNotEmpty() }
}
