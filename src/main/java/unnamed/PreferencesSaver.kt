/*
 * Writes a preference by passing the key and value taken from the given parameters to the
 * preferences use case.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class PreferencesSaver(
    private val preferencesRepository: PreferencesUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Suspends only for as long as the use case's savePreference does.
     */
    suspend fun <T> savePreferences(params: PreferenceParams<T>) {
        preferencesRepository.savePreference(params.key(), params.value())
    }

}
