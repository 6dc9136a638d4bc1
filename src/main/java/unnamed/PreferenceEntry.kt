package unnamed

import androidx.datastore.preferences.core.Preferences

/** A preference to save: its key and new value. */
interface PreferenceParams<T> {
    fun key(): Preferences.Key<T>

    fun value(): T
}

data class PreferenceEntry<T>(val key: Preferences.Key<T>, val value: T) : PreferenceParams<T> {
    override fun key() = key

    override fun value() = value
}
