package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.degrees

// Takes the angles in radians and converts them to degrees for arcTo
fun Path.arcToDegrees(
    rect: Rect,
    startAngleRadians: Float,
    sweepAngleRadians: Float,
    forceMoveTo: Boolean
) {
    // arcTo expects degrees, so both angles are converted, e.g. PI/2 becomes 90.
    arcTo(
        rect,
        degrees(startAngleRadians),
        degrees(sweepAngleRadians),
        forceMoveTo
    )
}

fun Path.addPath(
    path: Path,
    offset: Offset = Offset.Zero
) {
    // The member addPath wins over this extension, so this delegates rather than recursing.
    addPath(path, offset)
}
