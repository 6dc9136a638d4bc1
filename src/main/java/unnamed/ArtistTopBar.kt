/*
 * Draws a 56dp artist header row. The back button is always shown. The artist name, a favorite
 * toggle and a share button are shown only while not collapsed. The bar holds no state: the caller
 * passes the name, title opacity and both flags, and each tap just invokes its callback, so
 * isFavorite must change upstream for the icon to flip.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun ArtistTopBar(
    artistName: String,
    titleAlpha: Float,
    onBackAction: () -> Unit,
    isCollapsed: Boolean,
    onFavoriteArtistClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    onShareArtistClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button sits outside the collapse check, so navigation stays available when the
        // rest of the bar is hidden.
        BackButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            onBackAction = onBackAction
        )

        // When collapsed, titleAlpha has no effect because the title is not drawn at all.
        if (!isCollapsed) {
            // weight(1f) gives the name the width left beside the buttons, so a long name wraps to
            // two lines and then ellipsizes instead of pushing the icons off screen. titleAlpha,
            // e.g. 0.5f, fades only this text.
            Text(
                text = artistName,
                modifier = Modifier
                    .weight(1f)
                    .alpha(titleAlpha),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = CifraTheme.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            IconButton(onClick = onFavoriteArtistClicked) {
                // The drawable and the accessibility label both follow isFavorite: true shows the
                // filled icon with the unfavorite label.
                Image(
                    painter = painterResource(
                        id = if (isFavorite) R.drawable.ic_fav_filled else R.drawable.ic_fav_empty
                    ),
                    contentDescription = stringResource(
                        if (isFavorite) R.string.unfavorite_artist else R.string.favorite_artist
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(16.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }

            IconButton(onClick = onShareArtistClicked) {
                // Unlike the favorite icon, this one has no white tint, so the drawable's own
                // colors show.
                Image(
                    painter = painterResource(id = R.drawable.ic_share),
                    contentDescription = stringResource(R.string.share),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(16.dp)
                )
            }
        }
    }
}
