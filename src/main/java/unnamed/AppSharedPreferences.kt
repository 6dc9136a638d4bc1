package unnamed

import android.content.Context

/** App-wide flags kept in the default preferences file. */
class AppSharedPreferences(context: Context) {
    private val prefs = PreferencesHelper.getDefaultPrefs(context)

    /** When the missing e-mail prompt was last shown; -1 if never. */
    val lastReminderTime: Long
        get() = prefs.getLong(KEY_LAST_MAIL_PROMPT, -1L)

    fun saveLastMailPromptTime(time: Long) {
        prefs.edit().putLong(KEY_LAST_MAIL_PROMPT, time).apply()
    }

    companion object {
        private const val KEY_LAST_MAIL_PROMPT = "last_mail_prompt_time"
    }
}
