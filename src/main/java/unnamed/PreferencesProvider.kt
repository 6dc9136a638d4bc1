package unnamed

import android.content.Context

/**
 * Provides the preferences store and the repository built on it.
 */
object PreferencesProvider {

    /**
     * The repository wraps the store it is given.
     */
    fun provideRepository(sharedPref: GenreFilterStore): PrefsRepository {
        return PrefsRepository(sharedPref)
    }

    /**
     * Each call creates a new store instance.
     */
    fun providePreferences(context: Context): GenreFilterStore{
        return GenreFilterStore(context)
    }
}
