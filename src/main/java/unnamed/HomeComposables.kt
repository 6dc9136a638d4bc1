package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.fennenex.cifraclub.R

/** The e-mail field's placeholder and the dialog's close icon. */
object InputFieldSettings {
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.email_hint)) }
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close)) }
}

/** The home header's offer for users who don't subscribe. */
@Composable
fun HeaderComposables(context: Context) {
    Text(
        text = context.getString(R.string.home_go_pro),
        modifier = Modifier.padding(horizontal = 12.dp),
        color = AppColors.color(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/** The promotion's banner on the home tab. */
@Composable
fun BlackFridayBanner(phase: BlackFridayPhase, onClick: () -> Unit) {
    Text(
        text = stringResource(if (phase == BlackFridayPhase.PHASE3) R.string.black_friday_banner_live else R.string.black_friday_banner),
        modifier = Modifier.fillMaxWidth().background(Color(0xFF212121)).clickable(onClick = onClick).padding(16.dp),
        color = Color.White,
        textAlign = TextAlign.Center
    )
}

@Composable
fun TextButton(modifier: Modifier, backgroundColor: Color, title: String, icon: ImageVector?, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = Color.White)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon?.let { Icon(it, contentDescription = null) }
            Text(title)
        }
    }
}

/** A dialog with an icon, a title and a message above the buttons. */
@Composable
fun SuccessDialogContent(@DrawableRes iconRes: Int, title: String, message: String, onDismiss: () -> Unit, buttonContent: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(12.dp), color = Color.White) {
            Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(48.dp))
                Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = AppColors.textColor())
                Spacer(Modifier.height(8.dp))
                Text(message, textAlign = TextAlign.Center, color = AppColors.textColor())
                Spacer(Modifier.height(16.dp))
                buttonContent()
            }
        }
    }
}
