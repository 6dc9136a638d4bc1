/*
 * Draws a full-screen tinted backdrop: while loading it shows a loading placeholder, with a
 * non-blank URL it shows the image under a vertical gradient, and otherwise it shows a non-loading
 * placeholder. A full-size Surface is always emitted afterwards. Its color is the default, or in
 * the image case the parsed tint or a fallback color.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter
import coil.size.Scale

@Composable
fun TintedSurface(
    isLoading: Boolean,
    tint: String?,
    imageUrl: String?,
    alpha: Float
) {
    val colorHelper = localColorHelper.current
    // The color changes only in the image branch, so the loading and placeholder states keep this
    // default.
    var surfaceColor = AppColors.surfaceDefault()
    if (isLoading) {
        ArtistPlaceholder(loading = true)
    } else if (imageUrl != null && imageUrl.isNotBlank()) {
        showGradientImage(imageUrl = imageUrl)
        // A null tint selects the fallback color.
        surfaceColor = tint?.let { Color(colorHelper.parseColor(it)) } ?: AppColors.surfaceTintFallback()
    } else {
        ArtistPlaceholder(loading = false)
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = surfaceColor.copy(alpha = alpha),
        content = {}
    )
}

@Composable
fun showGradientImage(imageUrl: String) {
    val gradientColors = listOf(
        AppColors.gradientStart(),
        AppColors.gradientEnd()
    )
    Box {
        val painter = rememberImagePainter(
            imageUrl, builder = {
                crossfade(true)
                scale(Scale.FILL)
                ArtistPlaceholder(loading = true)
            }
        )
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The gradient comes after the Image, so it is drawn on top of it.
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = gradientColors
                    )
                )
                .fillMaxSize()
        )
    }
}
