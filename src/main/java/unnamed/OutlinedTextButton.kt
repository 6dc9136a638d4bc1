/*
 * Draws a full-width, 48dp tall outlined button with 8dp rounded corners, a white background and a
 * single line of 14sp medium-weight label text. The caller's modifier comes first, and full width
 * and the fixed height are added after it. Clicks go straight to onButtonClick.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OutlinedTextButton(text: String, modifier: Modifier = Modifier, onButtonClick: () -> Unit) {
    // Vertical content padding is zero, so the fixed 48dp height alone sets the button's size.
    OutlinedButton(
        onClick = onButtonClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(8.dp),
        border = ButtonDefaults.outlinedBorder,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.White, contentColor = AppColors.accentColor()
        ),
        contentPadding = PaddingValues(
            horizontal = 15.dp, vertical = 0.dp
        )
    ) {
        // The label color is set here, so it takes precedence over the accent content color from
        // the button colors, and maxLines = 1 keeps long text from wrapping.
        Text(
            text = text,
            color = AppColors.labelColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.5.sp,
            maxLines = 1
        )
    }
}
