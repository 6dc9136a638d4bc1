package unnamed

import androidx.compose.ui.graphics.Color

/** The contribution screens' colours. */
fun AppColors.dialogBackground() = Color.White
fun AppColors.textPrimary() = Color(0xFF212121)
fun AppColors.divider() = Color(0xFFE0E0E0)
fun AppColors.title() = Color(0xFF212121)
fun AppColors.body() = Color(0xFF616161)
fun AppColors.InterfaceBorder() = Color(0xFFBDBDBD)
val primeColor = Color(0xFF212121)
fun AppColors.textColor() = Color(0xFF424242)
fun AppColors.linkColor() = Color(0xFFE8591A)
fun AppColors.link() = Color(0xFFE8591A)
fun AppColors.text() = Color(0xFF212121)
fun AppColors.subtitle() = Color(0xFF757575)
fun AppColors.primary() = Color(0xFFE8591A)
val AppColors.accent get() = Color(0xFFE8591A)
fun AppColors.accent() = accent
fun AppColors.disabledBackground() = Color(0xFFE0E0E0)
fun AppColors.disabledContent() = Color(0xFF9E9E9E)
fun AppColors.iconBackground() = Color(0xFFF5F5F5)
fun AppColors.titleText() = Color(0xFF212121)
fun AppColors.hintColor() = Color(0xFF9E9E9E)
fun AppColors.inputBorder() = Color(0xFFBDBDBD)
fun AppColors.border() = Color(0xFFE0E0E0)
fun AppColors.surfaceColor() = Color(0xFFF5F5F5)
fun AppColors.contentColor() = Color(0xFF212121)
fun AppColors.avatarBorder() = Color(0xFFE0E0E0)
fun AppColors.avatarBackground() = Color(0xFFEEEEEE)
fun AppColors.primaryText() = Color(0xFF212121)
fun AppColors.secondaryText() = Color(0xFF757575)
fun AppColors.progressIndicator() = Color(0xFFE8591A)
fun AppColors.hintTextColor() = Color(0xFF9E9E9E)
fun AppColors.spinnerColor() = Color(0xFFE8591A)
fun AppColors.loadingIndicatorColor() = Color(0xFFE8591A)
fun AppColors.progress() = Color(0xFFE8591A)
fun AppColors.highlight() = Color(0xFFE8591A)
