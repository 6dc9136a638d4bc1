/*
 * Draws the add-list drawable as an image whose localized content description lets screen readers
 * announce it as adding a new list.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fennenex.cifraclub.R

@Composable
internal fun AddListIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_adicionar),
        contentDescription = stringResource(R.string.ac_add_new_list)
    )
}
