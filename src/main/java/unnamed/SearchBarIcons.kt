/*
 * Holds composable slot lambdas for a search bar: a back arrow, an artist search hint and a clear
 * icon, each resolving its resources when composed.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

object SearchBarIcons {

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_seta_voltar),
            contentDescription = stringResource(R.string.ac_back_to_previous_screen)
        )
    }

    /**
     * The hint colour is read from AppColors.hintTextColor() each time this lambda composes.
     */
    val searchHintLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.search_artist_hint),
            style = TextStyle(color = AppColors.hintTextColor(), fontSize = 16.sp)
        )
    }

    /**
     * With a null content description, accessibility services get no label for this icon.
     */
    val clearIconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_cancelar_pesquisa), contentDescription = null)
    }

}
