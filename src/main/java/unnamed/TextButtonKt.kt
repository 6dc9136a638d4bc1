/*
 * Draws a material button with 8 dp rounded corners that shows either a white loading indicator or
 * bold, ellipsized text. The caller picks the background color, and app colors cover the disabled
 * state.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    containerColor: Color,
    contentColor: Color = Color.Unspecified,
    text: String,
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    onClick: () -> Unit,
) {
  val shape = RoundedCornerShape(8.dp)
  val colors = ButtonDefaults.buttonColors(
      backgroundColor = containerColor,
      contentColor = Color.White,
      disabledBackgroundColor = AppColors.disabledBackground(),
      disabledContentColor = AppColors.disabledContent(),
  )

  Button(
      onClick = onClick,
      modifier = modifier,
      enabled = enabled,
      elevation = elevation,
      shape = shape,
      colors = colors,
  ) {
    // The indicator replaces the text rather than covering it, and the button keeps its onClick
    // and enabled state while loading.
    if (loading) {
      LoadingIndicator(1f, Color.White, 18.dp, 3.dp)
    } else {
      // If contentColor is left Unspecified, the text takes the button's content color: white when
      // enabled, or the disabled content color when not. Any other value fixes the text color in
      // both states.
      Text(
          text = text,
          style = TextStyle(
              color = contentColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Bold,
          ),
          overflow = TextOverflow.Ellipsis,
      )
    }
  }
}
