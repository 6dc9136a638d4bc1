package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences file. */
fun Context.getAppSharedPreferences(): SharedPreferences = PreferencesHelper.getDefaultPrefs(this)
