/*
 * Defines the app's Compose text styles: a Material Typography that overrides four slots with the
 * platform default font, a font family with two weights loaded from font resources, and standalone
 * TextStyle values. The styles from headlineStyle through captionBoldStyle use that resource
 * family. The styles after them set no fontFamily, so the family comes from whatever consumer
 * applies them. Most standalone styles center their text, but bodyBoldStyle, bodySmallStyle,
 * buttonStyle and overlineStyle set no alignment.
 */
package unnamed

import com.fennenex.cifraclub.R

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Only body1, body2, subtitle1 and subtitle2 are overridden, so every other Typography slot keeps
 * its Material default; subtitles differ from bodies only by Medium weight.
 */
val typography =
    Typography(
        body1 =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            ),
        body2 =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
            ),
        subtitle1 =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
            ),
        subtitle2 =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
            ),
    )

/**
 * Only Normal and Bold have font files, so any other requested weight is resolved by font matching
 * among these two.
 */
val fontFamily =
    FontFamily(
        Font(
            resId = R.font.regular,
            weight = FontWeight.Normal,
        ),
        Font(
            resId = R.font.bold,
            weight = FontWeight.Bold,
        ),
    )

/**
 * Line height is about 4/3 of the size: 20 × 1.333 ≈ 26.67.
 */
val headlineStyle =
    TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        lineHeight = 26.67.sp,
        textAlign = TextAlign.Center,
    )

val titleStyle =
    TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        textAlign = TextAlign.Center,
        letterSpacing = 0.1.sp,
    )

val subtitleStyle =
    TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        lineHeight = 28.sp,
        textAlign = TextAlign.Center,
        letterSpacing = 0.1.sp,
    )

/**
 * The line height works out to 16 × 1.25 = 20sp; unlike its bold neighbours, this style sets no
 * alignment.
 */
val bodyBoldStyle =
    TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 16.sp * 1.25f,
        letterSpacing = 0.1.sp,
    )

val smallBoldStyle =
    TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        textAlign = TextAlign.Center,
        letterSpacing = 0.1.sp,
    )

/**
 * Line height is about 1.43 times the size: 12 × 1.428 ≈ 17.14.
 */
val captionBoldStyle =
    TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 17.14.sp,
        textAlign = TextAlign.Center,
        letterSpacing = 0.1.sp,
    )

/**
 * This matches bodySmallStyle except for center alignment; both are 14sp.
 */
val bodyStyle =
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Center,
    )

val bodySmallStyle =
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp,
    )

/**
 * This is bold without a fontFamily, so it does not use the bold resource font unless a consumer
 * supplies that family.
 */
val buttonStyle =
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 16.sp,
    )

val captionStyle =
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        textAlign = TextAlign.Center,
    )

val overlineStyle =
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 22.sp,
    )
