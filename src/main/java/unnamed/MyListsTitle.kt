/*
 * Shows the localized "my lists" title in bold 24 sp text, using the app's font family.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
internal fun MyListsTitle() {
    Text(
        text = stringResource(R.string.my_lists),
        style = TextStyle(
            color = AppColors.titleColor(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily.fontFamily
        ),
    )
}
