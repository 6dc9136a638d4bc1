package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws one tappable 56dp row per entry, in list order. An empty list leaves only the top spacer.
 */
@Composable
fun ContribTypeCards(
    contribTypeList: List<InstrumentType>,
    onClickCard: (InstrumentType) -> Unit,
) {
    Spacer(Modifier.height(16.dp))
    for (contribType in contribTypeList) {
        // clickable comes before padding, so the touch area and ripple include the 16dp side
        // padding.
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(onClick = { onClickCard(contribType) })
                .padding(horizontal = 16.dp))
        {
            // Overlays the 20dp icon on a 24dp circle, which leaves a 2dp ring of background on
            // each side.
            Box(contentAlignment = Alignment.Center) {
                Box(Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(AppColors.iconBackground()))
                // With a null content description, accessibility services read only the text label
                // of the row.
                Image(painter = painterResource(contribType.imageId),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Inside)
            }
            Text(stringResource(contribType.stringId),
                style = TextStyle(
                    color = AppColors.titleText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ))
        }
    }
}
