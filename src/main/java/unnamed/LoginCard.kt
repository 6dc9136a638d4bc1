/*
 * Draws a full-width profile card that shows either a signed-in view (remote photo, name, email,
 * refresh and exit buttons) or a signed-out prompt (default picture and login strings). Taps on
 * the card body, the refresh button and the exit button go straight to the caller's callbacks, and
 * the card keeps no state of its own. An endless rotation runs for as long as the card is
 * composed, but it is applied to the refresh icon only while isRefreshing is true.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.fennenex.cifraclub.R

@Composable
fun LoginCard(
    isLoggedIn: Boolean,
    image: String,
    name: String,
    email: String,
    onCardClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onExitClick: () -> Unit,
    isRefreshing: Boolean
) {

    //Infinite animation
    val infiniteTransition = rememberInfiniteTransition()
    // Each cycle waits 500 ms, then turns from 0 to 360 degrees at a steady rate over 1000 ms and
    // starts again. The icon therefore spins once every 1.5 s with a pause between turns. The
    // value keeps changing even when no refresh is running.
    val animatedValue by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 500, easing = LinearEasing)
        )
    )

    val shape = RoundedCornerShape(12.dp)
    val cardBorder = BorderStroke(1.dp, AppColors.cardBorder())

    // The padding comes after the width and height, so the card surface is inset 16dp from each
    // side within the full-width slot.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = 16.dp),
        shape = shape,
        border = cardBorder
    ) {
        // clickable comes before the padding, so taps on the padded edges also fire onCardClick.
        // The icon buttons handle their own clicks.
        Row(
            modifier = Modifier
                .clickable(onClick = onCardClick)
                .padding(start = 16.dp, end = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1 gives this block only the width left over after the icon buttons, so a
            // long name or email is cut off with an ellipsis instead of pushing the buttons out.
            Row(
                modifier = Modifier.weight(1F),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)

            ) {
                // The remote photo is used only when the user is signed in and the URL is
                // non-empty. A signed-in user with an empty image string, or a signed-out user
                // with any string, gets the bundled drawable.
                val profilePhotoPainter: Painter = if (isLoggedIn && image.isNotEmpty()) {
                    // The same drawable serves as the placeholder while Coil loads the photo, so
                    // the default picture is swapped for the photo when it arrives.
                    rememberImagePainter(
                        request = ImageRequest.Builder(LocalContext.current)
                            .data(image) // URL da imagem
                            .crossfade(true)
                            .placeholder(R.drawable.entrar)
                            .build(),
                        imageLoader = LocalImageLoader.current,
                    )
                } else {
                    painterResource(R.drawable.entrar) // Imagem padrão
                }

                Image(
                    painter = profilePhotoPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When signed out, name and email are ignored and the login strings are shown
                    // instead. Each text is held to one line with an ellipsis.
                    Text(
                        text = if (isLoggedIn) {
                            name
                        } else {
                            stringResource(R.string.login)
                        },
                        style = TextStyle(
                            color = AppColors.primaryText(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        text = if (isLoggedIn) {
                            email
                        } else {
                            stringResource(R.string.login_desc)
                        },
                        style = TextStyle(
                            color = AppColors.secondaryText()
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // The refresh and exit buttons exist only when signed in, so a signed-out row has
            // nothing to the right of the text.
            if (isLoggedIn) {
                IconButton(onClick = onRefreshClick) {
                    // While refreshing, the icon takes the current animated angle. When
                    // isRefreshing turns false, the plain Modifier puts the icon straight back at
                    // 0 degrees.
                    Image(painter = painterResource(id = R.drawable.ic_recarregar),
                        contentDescription = null,
                        modifier = if(isRefreshing){
                            Modifier.rotate(animatedValue)
                        }else{
                            Modifier
                        }
                    )

                }

                IconButton(onClick = onExitClick) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_sair_conta),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
