/*
 * Renders an album as a clickable column holding a rounded cover, the title, and a subtitle built
 * from plural resources using the song count and, when present, the release year. CoverImage
 * stacks an ImageSpacerBox and a Coil-loaded square image inside one rounded Surface, with the
 * image drawn last so it sits on top.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.fennenex.cifraclub.R

@Composable
fun AlbumItem(
    album: ArtistAlbum,
    onAlbumClicked: (ArtistAlbum) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val resources = context.resources
    // Clickable is applied before the caller's modifier, so any padding or size the caller adds
    // falls inside the click area.
    Column(
        modifier = Modifier
            .clickable(onClick = { onAlbumClicked(album) })
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CoverImage(album.image.image)
        Text(
            text = album.title,
            modifier = Modifier.padding(top = 10.dp),
            style = MaterialTheme.typography.subtitle1
        )
        // The count is passed twice, once to choose the plural form and once as the first format
        // argument, e.g. 12 songs and year 2001.
        val subtitle = if (album.releaseYear != null) {
            resources.getQuantityString(
                R.plurals.album_subtitle_with_date,
                album.totalSongs,
                album.totalSongs, album.releaseYear
            )
        } else {
            resources.getQuantityString(
                R.plurals.album_subtitle_without_date,
                album.totalSongs, album.totalSongs
            )
        }
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 5.dp),
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun CoverImage(url: String?) {
    Surface(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        val imageLoader = LocalImageLoader.current
        // A null url becomes an empty string, so the request still builds when the album has no
        // image.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(url ?: "")
        // The builder is changed in place here and only built further down, when the painter is
        // created.
        imageRequest.crossfade(true)
        ImageSpacerBox(
            size = 56.dp,
            innerPadding = PaddingValues(12.dp),
            drawableResId = R.drawable.ic_nota
        )
        // The painter is remembered across recompositions and loads through the ImageLoader taken
        // from the composition.
        val imageLoadState = rememberImagePainter(
            request = imageRequest.build(),
            imageLoader = imageLoader
        )
        // Filling the width at a 1:1 ratio makes the cover a square as wide as the column, and
        // Crop fills that square without empty bands.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            painter = imageLoadState,
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
    }
}
