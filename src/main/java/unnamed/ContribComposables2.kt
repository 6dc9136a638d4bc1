/*
 * Shows a contribution's text inside a Preview screen. Its back action pops the navigator, and its
 * other action opens the comment screen for the same contribId and versionId. The text is drawn by
 * a RecyclerView hosted through AndroidView. Its adapter receives the plain text together with a
 * column count, which is how many monospace characters fit across the screen width. dpToPx
 * converts both that screen width and the margins subtracted from it into pixels.
 */
package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.CifraRecyclerView
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import kotlin.math.floor

@Composable
fun Contrib(
    navigator: Navigator,
    contrib: Contrib
) {
    Preview(
        onBack = { navigator.goBack() },
        showContrib = { navigator.navigate(CommentScreenDestination.createRoute(contrib.contribId, versionId = contrib.versionId)) },
        artistName = contrib.artistName,
        songName = contrib.songName
    ) {
        CifraRecyclerContent(contrib.content)
    }
}
@Composable
private fun CifraRecyclerContent(
    cifra: String,
) {
    // Screen width in dp as a bare float, which is converted to pixels only when the column count
    // is computed.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp.value
    AndroidView(
        modifier = Modifier.padding(horizontal = 6.dp),
        factory = { context ->
            val adapter = CifraSectionAdapter(context).also {
                it.setItems(ArrayList())
                // Both renderers get the same orange chord color, and this runs only when the
                // factory creates the view.
                ChordRenderer.setChordColor(ContextCompat.getColor(context, R.color.c_orange_2))
                ChordRenderer2.setChordColor(ContextCompat.getColor(context, R.color.c_orange_2))
            }
            CifraRecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                this.adapter = adapter
                adapter.setPlainCifra(cifra, calculateMonospaceColumns(dpToPx(screenWidth, context), context))
                adapter.refreshSections()
            }
        }
    )
}

private fun calculateMonospaceColumns(measuredWidth: Float, context: Context): Int {
    //Creates a dummy textView
    val textView = AppCompatTextView(context)
    //Usable text width in pixels, without the horizontal margins
    val textAreaWidth = measuredWidth - (dpToPx(16f, context) * 2)
    //Monospace font at 16sp, so every character has the width of "a"
    textView.paint.textSize = 16f * context.resources.displayMetrics.scaledDensity
    textView.paint.typeface = ResourcesCompat.getFont(context, R.font.roboto_mono_regular)
    // Example: a 1080 px screen at 420 dpi leaves 1080 − 2·42 = 996 px, and if "a" measures 25 px,
    // floor(996 / 25) = 39 columns.
    return floor((textAreaWidth / textView.paint.measureText( "a"))).toInt()
}

private const val DEFAULT_SIZE = 160

fun dpToPx(dp: Float, context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    val screenDensityDpi = displayMetrics.densityDpi.toFloat()
    // Dividing by the 160 dpi baseline gives pixels per dp, so 420 dpi gives 2.625 and 16 dp
    // becomes 42 px.
    val pixelVsDensityConversionFactor = screenDensityDpi / DEFAULT_SIZE.toFloat()
    return dp * pixelVsDensityConversionFactor
}
