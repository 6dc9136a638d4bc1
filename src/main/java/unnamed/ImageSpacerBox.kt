package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** A box of the given size showing a drawable inside its padding (a stand-in under a loading image). */
@Composable
fun ImageSpacerBox(size: Dp, innerPadding: PaddingValues, @DrawableRes drawableResId: Int) {
    Box(modifier = Modifier.size(size).padding(innerPadding)) {
        Image(painter = painterResource(id = drawableResId), contentDescription = null, modifier = Modifier.fillMaxSize())
    }
}
