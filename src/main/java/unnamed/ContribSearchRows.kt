package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The part of [text] that matches what was typed is shown in bold. */
private fun highlight(text: String, searchInput: String): AnnotatedString = buildAnnotatedString {
    val start = if (searchInput.isBlank()) -1 else text.indexOf(searchInput.trim(), ignoreCase = true)
    if (start < 0) return@buildAnnotatedString append(text)
    val end = start + searchInput.trim().length
    append(text.substring(0, start))
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text.substring(start, end)) }
    append(text.substring(end))
}

/** A search result: one line, the typed part in bold. */
object SongRow {
    @Composable
    fun Item(searchInput: String, text: String, modifier: Modifier = Modifier) {
        Text(highlight(text, searchInput), modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.primaryText(), fontSize = 16.sp)
    }
}

/** The row after the results that takes what was typed as it is ([text] holds a %1$s for it). */
object ArtistRow {
    @Composable
    fun Item(searchInput: String, text: String, isLoading: Boolean, modifier: Modifier = Modifier) {
        Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(String.format(text, searchInput.trim()), color = AppColors.secondaryText(), fontSize = 16.sp)
            if (isLoading) LoadingIndicator(1f, AppColors.progressIndicator(), 18.dp, 3.dp)
        }
    }
}
