/*
 * Holds the app's Compose text styling. It defines a font family that maps two font resources to
 * normal and bold weights. It also defines a Material Typography, built once in a run block from
 * 16sp and 14sp styles.
 */
package unnamed

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

object CifraTheme {

    /**
     * Compose picks a file from this family by requested weight: Normal resolves to the regular
     * resource, Bold to the bold one.
     */
    val fontFamily = FontFamily(
        Font(
            resId = R.font.montserrat_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.montserrat_bold,
            weight = FontWeight.Bold
        )
    )

    /**
     * Sizes pair with slots: 16sp fills body1 and subtitle1, 14sp fills body2 and subtitle2.
     * Subtitles use Medium weight and bodies use Normal.
     */
    val typography: Typography = run {
        val bigStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )

        val regularStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )

        val bigMediumStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default
        )

        val regularMediumStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default
        )

        Typography(
            body1 = bigStyle,
            body2 = regularStyle,
            subtitle1 = bigMediumStyle,
            subtitle2 = regularMediumStyle,
        )
    }

}
