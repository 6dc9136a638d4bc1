/*
 * Forwards typed DataStore preference reads and writes to two separate collaborators. Each call
 * wraps its key and its default or new value in a parameter object.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferencesRepository(
    private val getPreferencesUseCase: PreferencesUseCase,
    private val putPreferencesUseCase: PreferencesSaver
) {
    /**
     * The default value goes to the reader along with the key, so it can stand in when the key is
     * absent.
     */
    suspend fun <T>getPreferences(key : Preferences.Key<T>, defaultValue : T): Flow<T> {
        return getPreferencesUseCase.get(GetPreferencesParams(key, defaultValue))
    }
    suspend fun <T> putPreferences(key : Preferences.Key<T>, value : T){
        return putPreferencesUseCase.savePreferences(
            PreferenceEntry(key = key, value = value)
        )
    }
}
