package unnamed

import android.graphics.drawable.Drawable

/**
 * The login screens' colours and art, handed to the login SDK by the app before each login
 * (AppConfig.setThemeColors). The status and top bar colours are optional: without them the
 * screens use the dark and the main colour. The screens read the same colours under several
 * names, given below.
 */
class ThemeColors2(
    val primaryColor: Int,
    val primaryDarkColor: Int,
    val logo: Drawable,
    val background: Drawable,
    val statusBarColor: Int? = null,
    val topBarColor: Int? = null
) {
    val title get() = logo
    val bottomTextColor get() = primaryColor
    val mainButtonColor get() = primaryDarkColor
    val textColor get() = primaryDarkColor
    val barColor get() = primaryColor
    val defaultColor get() = primaryColor
    val accentColorOverride get() = statusBarColor
    val barColorOverride get() = topBarColor

    fun color() = primaryColor
    fun primary() = primaryColor
    fun primaryColor() = primaryColor
    fun secondaryColor() = primaryDarkColor
    fun accentColor() = statusBarColor
    fun barColor() = topBarColor
    fun getPrimary() = primaryDarkColor
    fun getSecondary() = statusBarColor
    fun getSubPrimary() = primaryColor
    fun getSubSecondary() = topBarColor
}
