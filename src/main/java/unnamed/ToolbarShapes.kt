/*
 * Material shape set: medium and small with 4dp rounded corners, large square.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val SHAPES = Shapes(
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp),
    small = RoundedCornerShape(4.dp)
)
