package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// A vertical arrangement has no spacing by default.
fun zeroSpacing(vertical: Arrangement.Vertical): Dp = 0.dp

/**
 * Always zero, whatever arrangement is passed in.
 */
fun getSpacing(arrangement: Arrangement.Vertical): Dp = zeroSpacing(arrangement)
