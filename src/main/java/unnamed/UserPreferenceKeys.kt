package unnamed

import androidx.datastore.preferences.core.PreferencesKeys

object UserPreferenceKeys {

    val firstTimeKey = PreferencesKeys.booleanKey("first_time")
    /**
     * The stored name differs from the property name; renaming it would lose saved values.
     */
    val acrPopupUnderstandShownKey = PreferencesKeys.booleanKey("acrPopupUnderstandShowedKey")
    val acrPopupLimitKey = PreferencesKeys.intKey("acrPopupLimitKey")
}
