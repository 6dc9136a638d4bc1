package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences file ("<package>_preferences"). */
object PreferencesHelper {
    fun getDefaultPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
