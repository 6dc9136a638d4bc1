/*
 * Renders a fixed-height outlined card containing a single row: an avatar, a bold title of up to
 * two lines, and a trailing icon button. The card itself has no click handler, so onClick fires
 * only from the icon button. The caller chooses the title text and the button's drawable, which
 * defaults to close_black.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun ActionCard(
    text: String,
    enabled: Boolean,
    avatarUrl: String = "",
    @DrawableRes iconRes: Int = R.drawable.close_black,
    onClick: () -> Unit
) {
    // Zero elevation with a 1dp border gives a flat outlined card, and the 72dp height is the
    // space the row centers its children in.
    Card(
        modifier = Modifier.height(72.dp),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AppColors.border()),
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // enabled is used only here, forwarded as useDefaultImage; it does not disable the
            // icon button.
            ContribAvatar(image = avatarUrl, useDefaultImage = enabled)
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the title all the width left after the avatar and button, so long
            // text ellipsizes after two lines instead of pushing the button out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = AppColors.titleText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(Modifier.width(4.dp))
            IconButton(
                onClick = onClick,
                content = {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                    )
                },
            )
        }
    }
}
