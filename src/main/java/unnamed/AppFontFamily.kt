package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.fennenex.cifraclub.R

/** The app's text font for Compose screens, regular and bold. */
object AppFontFamily {
    val fontFamily = FontFamily(Font(R.font.montserrat_regular), Font(R.font.montserrat_bold, FontWeight.Bold))
}
