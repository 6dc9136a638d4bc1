/*
 * Holds three composable lambdas. Two render nothing, one of which has a RowScope receiver. The
 * third draws the back-arrow vector drawable at 24dp with a localized content description.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

/**
 * Holds shared composable lambda instances so they are not recreated on each use.
 */
public object ComposableSingletons5 {

    public val emptyLambda: @Composable () -> Unit = @Composable {}

    public val rowScopeLambda: @Composable RowScope.() -> Unit = @Composable { }

    public val backIconLambda: @Composable () -> Unit =
        @Composable {
            // No tint is passed, so the Icon takes its colour from the Material default, the
            // current content colour.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_seta_voltar),
                contentDescription = stringResource(R.string.ac_back_to_previous_screen),
                modifier = Modifier.size(24.dp),
            )
        }
}
