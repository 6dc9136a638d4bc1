/*
 * Shared composable slot lambdas for a close icon and a save label, both tinted with
 * AppColors.actionColor() so they match the action color.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

object ButtonComposables2 {

    val closeIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.close_black),
            contentDescription = stringResource(R.string.ac_clean_list_add_list),
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(AppColors.actionColor())
        )
    }

    /**
     * The RowScope receiver means it can only be invoked inside a Row-based slot such as a
     * button's content; it draws only bold 14.sp text and handles no clicks.
     */
    val saveButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.save),
            style = TextStyle(
                color = AppColors.actionColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
