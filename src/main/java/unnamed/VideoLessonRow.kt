/*
 * Composable row that shows one localized video lesson label in 14sp normal-weight text. A 4dp top
 * padding is added after any modifier the caller passes in.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun VideoLessonRow(modifier: Modifier = Modifier) {
    Row(modifier = modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        val label = stringResource(id = R.string.video_lesson)
        // align(CenterVertically) overrides the Row's Top alignment for this child, and the color
        // is read from AppColors.textColor() on each composition.
        Text(text = label, modifier = Modifier.align(Alignment.CenterVertically), color = AppColors.textColor(), fontSize = 14.sp, fontWeight = FontWeight.Normal)
    }
}
