/*
 * Converts between pixels, Dp and Sp using the measure scope's density and fontScale. Unspecified
 * sizes pass through unchanged.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Multiplies by fontScale, so 20.sp at 1.5 gives 30.dp. Any unit other than Sp throws.
 */
@Stable
fun LazyLayoutMeasureScope.spToDp(value: TextUnit): Dp = if (value.type == TextUnitType.Sp) {
    (value.value * fontScale).dp
} else {
    throw IllegalStateException("Only Sp can convert to Px")
}

/**
 * Divides by density, so 300 px at density 2 gives 150.dp.
 */
@Stable
fun LazyLayoutMeasureScope.pxToDp(value: Float): Dp = (value / density).dp

/**
 * The Int is divided by a Float density, so the result keeps its fraction.
 */
@Stable
fun LazyLayoutMeasureScope.intPxToDp(value: Int): Dp = (value / density).dp

@Stable
fun LazyLayoutMeasureScope.sizeToDpSize(size: Size): DpSize =
    if (size != Size.Unspecified) DpSize(size.width.toDp(), size.height.toDp()) else DpSize.Unspecified

@Stable
fun LazyLayoutMeasureScope.dpSizeToSize(dpSize: DpSize): Size =
    if (dpSize != DpSize.Unspecified) Size(dpSize.width.toPx(), dpSize.height.toPx()) else Size.Unspecified

/**
 * Divides by both scales, so 90 px at density 2 and fontScale 1.5 gives 30.sp.
 */
@Stable
fun LazyLayoutMeasureScope.pxToSp(value: Float): TextUnit = (value / (fontScale * density)).sp

/**
 * Divides by fontScale: 90 at 1.5 gives 60.sp.
 */
@Stable
fun LazyLayoutMeasureScope.dpToSp(value: Float): TextUnit = (value / fontScale).sp

@Stable
fun LazyLayoutMeasureScope.intDpToSp(value: Int): TextUnit = (value / fontScale).sp
