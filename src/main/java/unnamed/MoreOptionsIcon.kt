/*
 * Draws the overflow drawable as an image with a localized description, so screen readers announce
 * it as more options for a list item.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fennenex.cifraclub.R

@Composable
internal fun MoreOptionsIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_overflow),
        contentDescription = stringResource(R.string.ac_my_list_item_more_options)
    )
}
