/*
 * Draws a bordered, rounded dialog card that lists every FontType as a radio-button row, with each
 * label shown in its own font. The dialog holds no selection state. The caller passes in the
 * selected type, and a radio click only reports that row's type through onChangeFontType. The
 * checked row therefore moves only when the caller recomposes with a new selectedFontType.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun FontTypeRow(fontType: FontType, selectedFontType: FontType, onChangeFontType: (FontType) -> Unit) {
    // Comparing with the caller's selection decides which row is checked. FontType is iterated
    // with values(), so at most one row matches.
    val selected = fontType == selectedFontType
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the radio button has a click handler, so clicking the label text does not change
        // the selection.
        RadioButton(
            selected = selected,
            onClick = { onChangeFontType(fontType) },
            modifier = Modifier.size(20.dp)
        )
        // The name comes from a string resource and the typeface from a font resource id, so each
        // option previews its own font.
        Text(
            text = stringResource(id = fontType.fontName), fontFamily = FontFamily(
                Font(resId = fontType.font)
            )
        )
    }
}

@Composable
fun FontTypeDialog(
    onClose: () -> Unit, onChangeFontType: (FontType) -> Unit, selectedFontType: FontType
) {
    // Modifier order matters here. Clip comes before background, so the fill is cut to the 8 dp
    // rounded corners, and the outer paddings sit outside the border.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 32.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .border(width = 1.dp, color = AppColors.borderColor, shape = RoundedCornerShape(8.dp))
            .background(color = AppColors.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title the remaining width, which pushes the close button to the
            // right edge of the row.
            Text(
                text = stringResource(R.string.chord_position),
                modifier = Modifier
                    .padding(start = 16.dp, end = 4.dp, top = 16.dp)
                    .weight(1f), style = TextStyle(
                    color = AppColors.titleTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = CifraTheme.fontFamily
                )
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier.padding(start = 0.dp, end = 4.dp, top = 4.dp),
                content = { Icon(painterResource(R.drawable.close_black), contentDescription = null) }
            )
        }
        // Chained paddings add up: start and end both end as 16 dp, and top as 8 dp.
        Text(
            text = stringResource(R.string.paste_font),
            color = AppColors.subtitleTextColor,
            lineHeight = 22.sp,
            modifier = Modifier
                .padding(start = 0.dp, top = 8.dp)
                .padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Rows follow the enum's declaration order, and each row forwards the chosen type straight
        // to the caller's callback.
        FontType.values().forEach { fontType ->
            FontTypeRow(
                fontType = fontType,
                selectedFontType = selectedFontType,
                onChangeFontType = { onChangeFontType(it) }
            )
        }
    }
}
