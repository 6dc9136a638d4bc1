package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * Data class representing the parameters for retrieving preferences.
 *
 * @param T the type of the preference value
 * @property key the key of the preference
 * @property defaultValue the default value of the preference
 */
data class GetPreferencesParams<T>(val key: Preferences.Key<T>, val defaultValue: T)
