/*
 * Renders a review step: a scaffold with a back app bar and back/next buttons around a scrolling
 * column. The column shows a title, a subtitle, the artist name and the song name, then
 * caller-supplied content. The app bar's back and the bottom back button both call onBack, and
 * next is always enabled and filled and calls onAdvance. A screen view is logged when the screen
 * enters composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun Preview(
    onBack: () -> Unit,
    onAdvance: () -> Unit,
    artistName: String,
    songName: String,
    content: @Composable () -> Unit
) {

    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    val context = LocalContext.current

    // Keyed on Unit, so logging runs once per entry into composition, not on each recomposition;
    // leaving and returning logs again.
    LaunchedEffect(Unit) {
        Analytics.logScreenView(context, "contrib/preview_screen")
    }

    // contentPadding keeps the column clear of both bars. Padding is applied before
    // verticalScroll, so those insets stay fixed while the content scrolls inside them.
    Scaffold(
        topBar = {
            showBackAppBar(
                onBackButtonClick = onBack
            )
        },
        bottomBar = {
            BackNextButtons(
                nextEnabled = true,
                isNextFilled = true,
                onBackClick = onBack,
                onAdvanceClick = onAdvance
            )
        },
    ) { contentPadding ->

        Column(
            modifier = Modifier
                .padding(contentPadding)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Spacing runs 16dp before the title, 8 before the subtitle, 24 before the artist, 4
            // before the song and 40 before the content.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.check_cifra_title),
                style = TextStyle(
                    color = AppColors.textPrimary(),
                    fontSize = 20.sp,
                    fontFamily = CifraTheme.fontFamily,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.check_cifra_subtitile),
                style = TextStyle(
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The artist name at 24sp outranks the 20sp title; the song below uses the highlight
            // color at 16sp.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = artistName,
                style = TextStyle(
                    color = AppColors.textPrimary(),
                    fontSize = 24.sp,
                    fontFamily = CifraTheme.fontFamily,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = songName,
                style = TextStyle(
                    color = AppColors.textHighlight(),
                    fontSize = 16.sp,
                    fontFamily = CifraTheme.fontFamily,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(40.dp))

            // content sits inside the scrolling column, so it scrolls with the header and is
            // measured with unbounded height; it should not itself be a lazy or vertically
            // scrolling list.
            content()
        }
    }
}
