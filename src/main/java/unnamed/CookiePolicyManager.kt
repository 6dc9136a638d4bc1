package unnamed

import android.content.Context

/** Whether the user accepted the site's cookie policy (kept in the default preferences). */
object CookiePolicyManager {
    private const val KEY = "cookie_policy_accepted"

    fun isCookiePolicyAccepted(context: Context): Boolean = PreferencesHelper.getDefaultPrefs(context).getBoolean(KEY, false)
}
