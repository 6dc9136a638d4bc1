package unnamed

import androidx.core.graphics.Insets

// Returns this instance when every side already reaches the minimum, else new insets with each side raised to it.
fun Insets2.coerceAtLeast(minimumValue: Insets2): Insets2 {
    // This instance is reused only if all four sides meet the minimum. One short side forces a new
    // object.
    val atLeastMinimum = left >= minimumValue.left && top >= minimumValue.top &&
        right >= minimumValue.right && bottom >= minimumValue.bottom
    return if (atLeastMinimum) {
        this
    } else {
        // Each side keeps its larger value: left 10 with minimum 4 stays 10, left 2 becomes 4.
        MutableInsets(
            left.coerceAtLeast(minimumValue.left),
            top.coerceAtLeast(minimumValue.top),
            right.coerceAtLeast(minimumValue.right),
            bottom.coerceAtLeast(minimumValue.bottom)
        )
    }
}

/**
 * Overwrites all four sides in place from the given insets.
 */
fun MutableInsets.applyInsets(insets: Insets) {
    left = insets.left
    top = insets.top
    right = insets.right
    bottom = insets.bottom
}
