/*
 * DataStore Preferences keys shared by readers and writers; the string names, not the property
 * names, identify the stored values.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

object UserPreferenceKeys {

    val firstTimeKey = booleanPreferencesKey("first_time")
    val acrPopupUnderstandShownKey = booleanPreferencesKey("acrPopupUnderstandShowedKey")
    val acrPopupLimitKey = intPreferencesKey("acrPopupLimitKey")
}
