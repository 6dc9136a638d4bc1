package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A spinning ring of the given size; at [progress] 1 it spins on until the caller removes it. */
@Composable
fun LoadingIndicator(progress: Float, color: Color, size: Dp, strokeWidth: Dp) {
    if (progress >= 1f) CircularProgressIndicator(Modifier.size(size), color, strokeWidth)
    else CircularProgressIndicator(progress, Modifier.size(size), color, strokeWidth)
}
