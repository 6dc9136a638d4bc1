/*
 * Shows a contribution as a preview screen. Back navigates up, and advancing opens the comment
 * screen for the contribution's id and version. The body is the contribution's text, drawn by a
 * classic Android view hosted in Compose.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.fennenex.cifraclub.domain.model.contrib.Contrib

@Composable
fun ContribItem(
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    contrib: Contrib,
) {
    Preview(
        artistName = contrib.artistName,
        songName = contrib.songName,
        onBack = { navigator.navigateUp() },
        onAdvance = {
            navigator.navigate(
                CommentScreenDestination.createRoute(
                    contribId = contrib.contribId,
                    versionId = contrib.versionId,
                )
            )
        },
        content = {
            SimpleTextView(text = contrib.content)
        },
    )
}

@Composable
private fun SimpleTextView(text: String) {
    AndroidView(
        modifier = Modifier
            .padding(horizontal = 6.dp),
        factory = { context ->
            ContribContentView(context = context).apply {
                // The text is set only in factory, which runs once when the view is created, so a
                // later change to text does not reach the existing view.
                showContribution(contribution = text)
            }
        },
    )
}
