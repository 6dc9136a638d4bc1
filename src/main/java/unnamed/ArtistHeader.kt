/*
 * Draws an artist header: an optional genre chip stacked above the artist's name in large bold
 * white text, aligned to the bottom-start of a column. The whole column fades out as alpha rises,
 * while the chip's background comes from an optional color string parsed by the theme's color
 * helper.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ArtistHeader(
    alpha: Float,
    artistName: String,
    artistGenreName: String,
    genreColor: String?,
    modifier: Modifier = Modifier,
) {
    val colorHelper = AppTheme.localColorHelper.current
    // Opacity is inverted: alpha 0 shows the header fully, 0.25 gives 0.75 opacity, and 1 hides
    // it.
    Column(
        modifier = modifier.alpha(1 - alpha),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Blank or whitespace-only genre names skip the chip entirely, so no empty bubble is
        // drawn.
        if (artistGenreName.isNotBlank()) {
            // With a null genreColor the chip falls back to defaultGenreColor(). The bottom-start
            // corner is 2dp against 12dp elsewhere, which gives the chip a speech-bubble shape.
            Surface(
                modifier = Modifier.padding(bottom = 4.dp),
                shape = RoundedCornerShape(12.dp, 12.dp, 12.dp, 2.dp),
                color = genreColor?.let { Color(colorHelper.parseColor(it)) }
                    ?: defaultGenreColor(),
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                    text = artistGenreName,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                )
            }
        }
        Text(
            text = artistName,
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily.fontFamily,
        )
    }
}
