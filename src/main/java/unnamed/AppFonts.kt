package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The family of the app's Compose texts. */
val appFontFamily: FontFamily = FontFamily.Default
