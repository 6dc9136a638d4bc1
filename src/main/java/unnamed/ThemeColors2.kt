package unnamed

import android.graphics.drawable.Drawable

/**
 * The login screens' colours and art, handed to the login SDK by the app before each login
 * (AppConfig.setThemeColors).
 */
class ThemeColors2(
    val primaryColor: Int,
    val primaryDarkColor: Int,
    val logo: Drawable?,
    val background: Drawable?,
    val textColor: Int,
    val barColor: Int
)
