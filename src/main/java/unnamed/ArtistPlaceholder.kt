/*
 * Draws the artist placeholder picture, cropped to fill a box whose background switches between
 * the dark and light placeholder colors.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.fennenex.cifraclub.R

@Composable
fun ArtistPlaceholder(
    isDark: Boolean,
    modifier: Modifier = Modifier
) {
    val color = if (isDark) AppColors.placeholderDark() else AppColors.placeholderLight()
    // The caller's modifier goes to the Image, not to this Box, so size constraints given by the
    // caller shape the picture while the Box only supplies the background.
    Box(
        modifier = Modifier.background(color)
    ) {
        Image(
            painter = painterResource(id = R.drawable.placeholder_artist),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier.fillMaxSize()
        )
    }
}
