/*
 * Draws an album header: a 98 dp cover on the left and, beside it, a column with a clickable
 * artist line, the album name and a count-based subtitle. The whole row fades through the fade
 * argument, and taps on the artist name go to onArtistNameClicked. The subtitle uses one of two
 * plural resources, chosen by whether releaseYear is known.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun AlbumHeader(
    artistName: String,
    albumName: String,
    quantity: Int,
    imageUrl: String?,
    releaseYear: Int?,
    fade: Float,
    onArtistNameClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resources are read from the current context so the subtitle below can use plural-aware
    // getQuantityString.
    val resources = LocalContext.current.resources

    // Alpha is 1 minus fade, so fade 0 shows the row fully, fade 1 hides it and fade 0.25 gives
    // alpha 0.75; a faded row still keeps its layout space.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .alpha(1 - fade),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 98 dp square keeps the text column at the same offset whatever CoverImage
        // draws, including for a null imageUrl.
        Box(
            modifier = Modifier.size(98.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CoverImage(url = imageUrl)
        }

        Column(
            modifier = Modifier.padding(
                start = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label has no line limit, while the artist name beside it is cut to one line with
            // an ellipsis.
            Row(verticalAlignment = Alignment.Top) {
                // The space is appended to the label so it and the artist name read as one phrase.
                Text(
                    text = stringResource(R.string.album_of) + " ",
                    color = AppColors.labelTextColor()
                )

                // Artist name text
                Text(
                    text = artistName,
                    modifier = Modifier.clickable(onClick = onArtistNameClicked),
                    color = AppColors.labelTextColor(),
                    textDecoration = TextDecoration.Underline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Album name text
            Text(
                text = albumName,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Subtitle
            val subtitle = if (releaseYear != null) {
                // quantity is passed twice: once to choose the plural form, then as the first
                // format argument, with releaseYear as the second; in English, 1 picks the one
                // form and 12 the other form.
                resources.getQuantityString(
                    R.plurals.album_subtitle_with_date,
                    quantity,
                    quantity,
                    releaseYear
                )
            } else {
                // Used when releaseYear is null; quantity again both picks the form and fills the
                // only argument.
                resources.getQuantityString(
                    R.plurals.album_subtitle_without_date,
                    quantity,
                    quantity
                )
            }
            // Unlike the names above, the subtitle has no line limit or ellipsis, so long text
            // wraps.
            Text(
                text = subtitle,
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}
