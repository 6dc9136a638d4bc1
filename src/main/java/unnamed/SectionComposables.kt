/*
 * Holds two reusable composable lambdas for a search field: a hint text and a clear-text icon.
 * Both read localized strings each time they are composed.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

object SectionComposables {

    /**
     * Kept as values rather than functions so they can be passed directly as slot parameters; the
     * hint colour is read from AppColors on each composition.
     */
    val searchHintComposable = @Composable {
        Text(stringResource(R.string.search_for_songs), color = AppColors.hintTextColor(), fontSize = 14.sp, fontWeight = FontWeight.W500)
    }

    /**
     * The content description lets screen readers announce this icon as clearing the text.
     */
    val clearIconComposable = @Composable {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.clear_text_hint),
            modifier = Modifier.size(24.dp)
        )
    }
}
