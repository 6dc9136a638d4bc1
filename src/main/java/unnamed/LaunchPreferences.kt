package unnamed

import android.content.Context

/** Whether the current start came from the launcher icon (false when a link or notification opened the app). */
object LaunchPreferences {
    private const val KEY = "opened_from_launcher"

    fun setOpenedFromLauncher(context: Context, fromLauncher: Boolean) {
        PreferencesHelper.getDefaultPrefs(context).edit().putBoolean(KEY, fromLauncher).apply()
    }
}
