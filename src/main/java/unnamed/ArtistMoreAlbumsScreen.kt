/*
 * Shows an artist's albums as a two-column grid and sends user actions through the view model.
 * ArtistMoreAlbumsScreen reads the view model's state and passes plain values and callbacks to
 * ArtistMoreAlbumsContent. Album clicks go to the view model as events, and the OpenAlbum effects
 * it emits on eventsFlow become navigation. Ad banners appear only for users who are not pro and
 * have no accessibility service enabled.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.artistalbums.ArtistMoreAlbumsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Back pops the stack directly, while album clicks go through the view model, which decides
 * whether and where to navigate.
 */
@Composable
fun ArtistMoreAlbumsScreen(
    viewModel: ArtistMoreAlbumsViewModel,
    navController: NavHostController,
) {
    // The uiState extension reads State.value during composition, so each new state recomposes
    // this screen.
    val state = viewModel.state.collectAsState()

    // A null artist name becomes an empty string, so the subtitle format always receives text.
    ArtistMoreAlbumsContent(
        artistName = state.uiState.artistName ?: "",
        albumsList = state.uiState.albumsList,
        onAlbumClicked = {
            viewModel.onEvent(AlbumContent.AlbumItem(it))
        },
        onBackAction = {
            navController.popBackStack()
        },
        isPro = state.uiState.isPro
    )

    // The constant key starts this collector once when the screen enters composition and cancels
    // it when the screen leaves, so recompositions add no extra collectors.
    LaunchedEffect(true) {
        launch {
            viewModel.eventsFlow.collectLatest { event ->
                when (event) {
                    is ArtistMoreAlbumsEffect.OpenAlbum -> {
                        // The route is built from the artist and album identifiers carried by the
                        // effect, not from the clicked ArtistAlbum.
                        val route = NavRoute3.ArtistAlbumRoute.withDns(event.artistDns, event.albumDns)
                        navController.navigate(route)
                    }
                }
            }
        }
    }
}

/**
 * Holds no state apart from the remembered banner view; all data and both callbacks come from the
 * caller.
 */
@Composable
fun ArtistMoreAlbumsContent(
    artistName: String,
    albumsList: List<ArtistAlbum>,
    onAlbumClicked: (ArtistAlbum) -> Unit,
    onBackAction: () -> Unit,
    isPro: Boolean
) {
    // This is remembered on every composition, whether or not the ad condition below lets it show.
    val bottomBannerView = rememberBannerView(
        adUnitId = R.string.admob_id_screens_bottom_300_250,
        bannerSize = BannerSize.BANNER_300_250
    )

    // The ad checks below use isEnabled as it stands when this composes.
    val accessibilityManager = LocalContext.current.applicationContext
        .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Weight 1f gives the scaffold the height left over after the bottom banner surface, so
        // that banner stays fixed below the list.
        Scaffold(
            modifier = Modifier.weight(1f),
            topBar = {
                showBackAppBar(onBackAction)
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.albums),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppColors.titleColor(),
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = CifraTheme.fontFamily
                    )

                    // The format is filled with the artist name and the album count, for example 5
                    // for five albums.
                    Text(
                        text =
                        stringResource(
                            R.string.more_albums_subtitle,
                            artistName,
                            albumsList.size
                        ),
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.body2
                    )


                    Divider(
                        modifier = Modifier.padding(top = 16.dp),
                        color = AppColors.borderColor(),
                    )

                    LazyColumn {
                        // Two albums per row; each album takes an equal share of the width still free
                        items(
                            items = albumsList.chunked(2),
                            itemContent = {
                                Row(
                                    Modifier
                                        .fillParentMaxWidth()
                                        .padding(8.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // In a Row, index 0 gets fillMaxWidth(1/2) of the row and
                                    // index 1 gets fillMaxWidth(1/1) of what is left. With 5
                                    // albums chunked as [2, 2, 1], the last album alone still
                                    // takes only half the width.
                                    it.forEachIndexed { index, artistAlbum ->
                                        AlbumItem(
                                            album = artistAlbum,
                                            onAlbumClicked = onAlbumClicked,
                                            modifier = Modifier
                                                .fillMaxWidth((1f / (2 - index)))
                                                .padding(8.dp)
                                        )
                                    }
                                }
                            })

                        // As the last list item, the banner appears only after scrolling past
                        // every album row.
                        item {
                            // The same rule gates the fixed bottom banner below.
                            if (!isPro && !accessibilityManager.isEnabled) {
                                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                                    BannerAd(
                                        bannerView = bottomBannerView,
                                        modifier = Modifier
                                            .align(alignment = Alignment.Center)
                                            .padding(vertical = 16.dp)
                                    )
                                }
                            }
                        }
                    }


                }
                DisposeBannerEffect(bannerView = bottomBannerView)

            }
        )
        // This banner sits outside the scaffold, so it does not scroll with the list.
        if (!isPro && !accessibilityManager.isEnabled) {
            Surface(modifier = Modifier.fillMaxWidth()) {
                AdBanner()
            }
        }
    }

}

/**
 * Keeps its own remembered banner view, separate from the end-of-list banner, and passes the same
 * instance to BannerAd and DisposeBannerEffect.
 */
@Composable
private fun AdBanner() {
    val inlineBannerView = rememberBannerView(
        adUnitId = R.string.admob_id_artist_int_banner_320x50,
        bannerSize = BannerSize.BANNER_INLINE_ADAPTIVE_SMALL
    )
    BannerAd(bannerView = inlineBannerView)
    DisposeBannerEffect(bannerView = inlineBannerView)
}


/**
 * Shorthand so callers can write state.uiState instead of state.value.
 */
private val State<ArtistMoreAlbumsUiState>.uiState: ArtistMoreAlbumsUiState
    get() = this.value
