package unnamed

import androidx.compose.ui.graphics.Color

/** The contribution screens' colours. */
fun AppColors.dialogBackground() = Color.White
fun AppColors.textPrimary() = Color(0xFF212121)
fun AppColors.divider() = Color(0xFFE0E0E0)
