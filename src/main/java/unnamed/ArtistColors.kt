package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the artist and album screens. */
fun AppColors.placeholderDark() = Color(0xFF3A3A3A)

fun AppColors.placeholderLight() = Color(0xFFE0E0E0)

fun AppColors.labelTextColor() = Color(0xFFE0E0E0)

/** The genre badge colour when the genre names none. */
fun defaultGenreColor() = Color(0xFF616161)

fun AppColors.songTitle() = Color(0xFF212121)
