package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

/** The onboarding pages, in the order they are shown (PRO is left out for subscribers). */
enum class OnboardingPage { INITIAL, ACADEMY, PRO }

/** Sizes of the onboarding screen: tighter on small phones, roomier on tablets. */
class ScreenConfiguration(private val isSmallDevice: Boolean, private val isTablet: Boolean) {
    private fun pick(small: Int, normal: Int, tablet: Int): Dp = (if (isTablet) tablet else if (isSmallDevice) small else normal).dp

    fun closeButtonTopPadding() = pick(8, 16, 24)
    fun closeButtonEndPadding() = pick(8, 8, 16)
    fun logoHeight() = pick(32, 40, 56)
    fun logoBottomSpacing() = pick(8, 16, 24)
    fun horizontalPadding() = pick(16, 24, 64)
    fun indicatorTopSpacing() = pick(12, 20, 28)
    fun indicatorBottomSpacing() = pick(12, 20, 28)
    fun bottomPadding() = pick(16, 24, 40)
    fun proBenefitsSpacing() = pick(8, 12, 16)
    fun buttonHeight() = pick(44, 48, 56)
}

@Composable
fun rememberScreenConfiguration(isSmallDevice: Boolean, isTablet: Boolean) =
    remember(isSmallDevice, isTablet) { ScreenConfiguration(isSmallDevice, isTablet) }

@Composable
fun getMainBackgroundColor() = Color(0xFFFF7A00)

@Composable
fun getHighlightColor() = Color(0xFFE06000)

@Composable
fun getInactiveIndicatorColor() = Color(0xFFD0D0D0)

object Icons {
    @Composable
    fun closeIcon() = Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.menu_close), tint = Color.White)
}

@Composable
fun DialogButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = getMainBackgroundColor(), contentColor = Color.White),
    ) { Text(text, fontWeight = FontWeight.Bold) }
}

@Composable
fun OnboardingTextButton(text: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) { Text(text, color = color, fontWeight = FontWeight.Bold) }
}

@Composable
private fun PageText(title: Int, body: Int, isTablet: Boolean, isSmallDevice: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(title), textAlign = TextAlign.Center, fontWeight = FontWeight.Bold,
            fontSize = if (isTablet) 28.sp else if (isSmallDevice) 18.sp else 22.sp,
        )
        Spacer(Modifier.height(8.dp))
        Text(stringResource(body), textAlign = TextAlign.Center, fontSize = if (isSmallDevice) 14.sp else 16.sp)
    }
}

@Composable
fun InitialPageContent(isTablet: Boolean, isSmallDevice: Boolean) =
    PageText(R.string.onboarding_initial_title, R.string.onboarding_initial_text, isTablet, isSmallDevice)

@Composable
fun AcademyPageContent(isTablet: Boolean, isSmallDevice: Boolean) =
    PageText(R.string.onboarding_academy_title, R.string.onboarding_academy_text, isTablet, isSmallDevice)

@Composable
fun ProPageContent(isTablet: Boolean, isSmallDevice: Boolean) =
    PageText(R.string.onboarding_pro_title, R.string.onboarding_pro_text, isTablet, isSmallDevice)
