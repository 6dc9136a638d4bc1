/*
 * Draws a 40dp contributor avatar in a card with three rounded corners. In default mode it shows
 * the note icon with 8dp padding inside a thin border. Otherwise it loads the image URL through
 * Coil with crossfade and fill scaling, and shows a default avatar under it until the image
 * arrives.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.Scale

@Composable
fun ContribAvatar(image: String, useDefaultImage: Boolean = false){
    val cornerSize = 20.dp
    // RoundedCornerShape takes top-start, top-end, bottom-end and bottom-start in that order, so
    // only the bottom-start corner is the sharper 4dp one.
    val cardShape = RoundedCornerShape(cornerSize, cornerSize, cornerSize, 4.dp)

    Card(
        modifier = Modifier.size(40.dp),
        shape = cardShape,
        border = if (useDefaultImage) BorderStroke(1.dp, AppColors.avatarBorder()) else null
    ) {
        // The painter is chosen first and drawn by the single Image at the end, so both modes
        // share one Image call.
        val painter: Painter = if (useDefaultImage) {
            painterResource(id = R.drawable.ic_nota)
        } else {
            val imageLoader = LocalImageLoader.current
            val requestBuilder = ImageRequest.Builder(LocalContext.current)
                .data(image)
            requestBuilder.crossfade(true)
            requestBuilder.scale(Scale.FILL)
            // Default avatar laid out beneath the remote image
            Box(
                modifier = Modifier.background(AppColors.avatarBackground()).fillMaxSize()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_avatar),
                    contentDescription = null
                )
            }
            // The request and loader are passed to rememberImagePainter, which keeps the painter
            // across recompositions for the same request.
            rememberImagePainter(
                requestBuilder.build(),
                imageLoader,
                ImagePainter.ExecuteCallback.Default
            )
        }

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(if (useDefaultImage) 8.dp else 0.dp)
        )
    }
}
