/*
 * Holds reusable Compose button content. beProButtonContent is a RowScope lambda, so it can be
 * passed where row-scoped content is expected, and it draws the localized label in bold white 12sp
 * text.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

object ButtonComposables {
     /**
      * If the label overflows its bounds, it is drawn ending in an ellipsis.
      */
     val beProButtonContent: @Composable
        (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.be_pro_button),
            style = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold),
            overflow = TextOverflow.Ellipsis
        )
    }

}
