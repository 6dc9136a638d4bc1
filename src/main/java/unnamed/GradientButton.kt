/*
 * A Compose button that draws a clickable rounded box filled with a horizontal colour gradient,
 * with a bold string-resource label centred inside it. The isCompact flag picks the layout: either
 * a content-sized box with side padding and a minimum width, or a full-width box. Both layouts
 * then get the same clipping, gradient and height.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GradientButton(
    isCompact: Boolean,
    @StringRes label: Int,
    height: Dp,
    modifier: Modifier = Modifier,
    labelColor: Color = Color.White,
    colors: List<Color> = listOf(Color(0xFF019A99), Color(0xFF00CC99)),
    onClick: () -> Unit
) {
    // This local modifier hides the parameter of the same name. The clip comes before the
    // background, so the gradient follows the 12dp corners.
    val modifier = (if (isCompact) {
        modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp)
            .defaultMinSize(328.dp)
    } else {
        modifier
            .fillMaxWidth()
    })
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.Companion.horizontalGradient(colors))
            .height(height)
    // clickable is added after the clip in the chain, so the touch feedback stays inside the
    // rounded shape.
    Box(
        modifier = modifier
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The label is drawn at 14sp, bold, in appFontFamily, using labelColor.
        Text(
            text = stringResource(label),
            style = TextStyle(
                color = labelColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
        )
    }
}
