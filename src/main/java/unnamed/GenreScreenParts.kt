package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

/** The parts of the genres screen: title, back arrow, headers, rows, error and bottom banner. */
@Composable
fun GenresTopBarTitle() = Text(stringResource(R.string.genres))

@Composable
fun GenresBackIcon() = Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))

@Composable
fun GenresListHeader() = Text(
    stringResource(R.string.genres), fontSize = 22.sp, fontWeight = FontWeight.Bold,
    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
)

@Composable
fun GenreSectionTitle(title: Int) = Text(
    stringResource(title), fontSize = 16.sp, fontWeight = FontWeight.Bold,
    color = AppColors.sectionTitle(), modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp)
)

@Composable
fun GenreListItem(name: String?, modifier: Modifier) = Text(
    name.orEmpty(), fontSize = 16.sp, modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
)

enum class ErrorType(val message: Int) { Generic(R.string.api_error_message) }

@Composable
fun ErrorMessage(type: ErrorType) = Text(stringResource(type.message), modifier = Modifier.padding(16.dp))

@Composable
fun GenresAdBannerSlot() {
    val bannerView = rememberBannerView(R.string.admob_id_more_int_banner_320x50, BannerSize.BANNER_320_50)
    BannerAd(bannerView)
    DisposeBannerEffect(bannerView)
}
