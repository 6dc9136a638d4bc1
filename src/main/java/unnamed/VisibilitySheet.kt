package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

/** Lets the user make a list public or private; null marks neither as current. */
@Composable
fun VisibilitySheet(isPublic: Boolean?, onVisibilitySelected: (Boolean) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        listOf(true to R.string.my_lists_public, false to R.string.my_lists_private).forEach { (public, label) ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onVisibilitySelected(public) }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = isPublic == public, onClick = { onVisibilitySelected(public) })
                Text(stringResource(label))
            }
        }
    }
}
