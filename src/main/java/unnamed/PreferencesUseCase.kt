package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Reads and writes the user's preferences (UserPreferenceKeys) in the app's preferences DataStore. */
class PreferencesUseCase(private val dataStore: DataStore<Preferences>) {
    /** The stored value, or the params' default while none is stored. */
    fun <T> get(params: GetPreferencesParams<T>): Flow<T> =
        dataStore.data.map { it[params.key] ?: params.defaultValue }

    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}
