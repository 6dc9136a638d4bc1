package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fennenex.cifraclub.R

/** The subscription screens' colours. */
class PatrocineColors(
    val background: Color, val icon: Color, val title: Color, val subtitle: Color,
    val strokePro: Color, val overflow: Color, val googlePlayDescription: Color
)

private val lightColors = PatrocineColors(Color.White, Color(0xFF212121), Color(0xFF151515), Color(0xFF757575), Color(0xFFFF7700), Color(0xFF424242), Color(0xFF5E5E5E))
private val darkColors = PatrocineColors(Color(0xFF151515), Color.White, Color.White, Color(0xFFABABAB), Color(0xFFFF7700), Color(0xFFE0E0E0), Color(0xFFBDBDBD))

val LocalThemeColors = staticCompositionLocalOf { lightColors }

/** Light or dark colours for the subscription screens. */
@Composable
fun PatrocineTheme(isDarkModeEnabled: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalThemeColors provides if (isDarkModeEnabled) darkColors else lightColors, content = content)
}

@Composable
fun OverflowButton(overflowColor: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.ic_overflow), stringResource(R.string.subscription_options), tint = overflowColor)
    }
}

fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The subscription screens' navigation routes. */
object SubscriptionRoutes {
    const val SUBSCRIPTION = "subscription"
    fun manage(subscriptionId: String?, isActive: Boolean) = "manage/$subscriptionId/$isActive"
}
