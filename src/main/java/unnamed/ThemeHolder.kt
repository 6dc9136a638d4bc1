package unnamed

import androidx.appcompat.app.AppCompatDelegate

/** The app's theme as the night mode sets it; value is the name analytics reports. */
object ThemeHolder {
    enum class Theme(val value: String) { LIGHT("light"), DARK("dark"), SYSTEM("system") }

    fun getCurrentTheme(): Theme = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> Theme.DARK
        AppCompatDelegate.MODE_NIGHT_NO -> Theme.LIGHT
        else -> Theme.SYSTEM
    }
}
