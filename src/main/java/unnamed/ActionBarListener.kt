package unnamed

import android.content.Context
import java.util.Date

/**
 * The sheet screen's stored choices (last instrument, pinned chords) and its locked features: a
 * feature is open to subscribers, or for a day after it was unlocked.
 */
class ActionBarListener(
    context: Context,
    private val trialPeriodChecker: TrialPeriodChecker,
    private val subscriptionManager: SubscriptionManager,
) {
    private val preferences = context.getSharedPreferences("cifra_preferences", Context.MODE_PRIVATE)

    fun saveInstrument(instrument: InstrumentType) {
        preferences.edit().putString(KEY_INSTRUMENT, instrument.name).apply()
    }

    fun getSavedInstrument(): InstrumentType? = preferences.getString(KEY_INSTRUMENT, null)?.let { InstrumentType.fromName(it) }

    fun getInstrument() = getSavedInstrument()

    fun isPinned(): Boolean = preferences.getBoolean(KEY_PINNED, false)

    fun savePinned(pinned: Boolean) {
        preferences.edit().putBoolean(KEY_PINNED, pinned).apply()
    }

    /** Read on the main thread: no time check, only the subscription and the stored unlock. */
    fun isFontSizeLocked(): Boolean = !subscriptionManager.isRegistered() && !preferences.getBoolean(KEY_UNLOCKED, false)

    /** Reads the time from the network: call it off the main thread. */
    fun isFeatureUnlocked(): Boolean = subscriptionManager.isRegistered() ||
        trialPeriodChecker.isRecentlyUnlocked(preferences.getBoolean(KEY_UNLOCKED, false), Date(preferences.getLong(KEY_UNLOCKED_AT, 0L)))

    suspend fun isFontSizeUnlocked(): Boolean = kotlinx.coroutines.withContext(DispatcherProvider.primaryDispatcher) { isFeatureUnlocked() }

    private companion object {
        const val KEY_INSTRUMENT = "cifra_instrument"
        const val KEY_PINNED = "cifra_chords_pinned"
        const val KEY_UNLOCKED = "cifra_feature_unlocked"
        const val KEY_UNLOCKED_AT = "cifra_feature_unlocked_at"
    }
}
