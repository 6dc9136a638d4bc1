/*
 * Shows an album screen. A collapsing header sits above a list of songs grouped by disc, with
 * optional banner ads. AlbumScreen reads AlbumViewModel's state and turns navigation into
 * callbacks. CollapsableAlbumScreen chooses between an error view, a spinner and the song list.
 * AlbumSongList builds the lazy rows. Whether an ad shows depends on the pro flag, the loading or
 * error state, and whether any accessibility service is enabled.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.album.AlbumDetail
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import com.fennenex.cifraclub.presentation.screens.album.AlbumViewModel
import unnamed.NavRoute4.SongFilterRoute
import unnamed.Route2.ArtistRoute

/**
 * Wires the view model's state and the NavHostController into the stateless
 * CollapsableAlbumScreen. Each click becomes a navigation call or a call to navigateToCifra, which
 * receives artistDns with the song's url and name.
 */
@Composable
fun AlbumScreen(
    navController: NavHostController,
    model: AlbumViewModel = hiltViewModel(),
    navigateToCifra: (OpenCifra) -> Unit,
    artistDns: String,
) {
    // Delegated collection means any new state emitted by the view model recomposes the screen
    // with fresh loading, error, detail and pro values.
    val albumState by model.state.collectAsState()

    CollapsableAlbumScreen(
        isLoading = albumState.isLoading,
        errorType = albumState.errorType,
        albumDetail = albumState.albumDetail,
        isPro = albumState.isPro,
        onBack = { navController.popBackStack() },
        onArtistClick = { navController.navigate(ArtistRoute.route) },
        onSongClick = { song ->
            navController.navigate(
                SongFilterRoute.buildSongRoute(
                    song.url,
                    TextInstrument.All.ALL.toString(),
                ),
            )
        },
        onAlbumClick = {
            val albumDetail = albumState.albumDetail
            if (albumDetail != null) {
                // The album detail goes into the current entry's saved state before navigating
                // (its arguments are a copy). When the detail is still null, the click does nothing.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "albumDetail",
                    albumDetail,
                )
                navController.navigate(AlbumOverflowRoute.route)
            }
        },
        onCifraClick = { song ->
            navigateToCifra(
                OpenCifra(
                    artistDns,
                    TextInstrument.All.ALL,
                    song.url,
                    song.name,
                    albumState.albumDetail?.artistName,
                ),
            )
        },
    )
}

/**
 * Stateless layout driven only by its parameters. While loading or on error, the header gets false
 * as its fourth argument and the song list and bottom banner are not shown.
 */
@Composable
fun CollapsableAlbumScreen(
    isLoading: Boolean,
    errorType: ApiResult<*>?,
    albumDetail: AlbumDetail?,
    isPro: Boolean,
    onBack: () -> Unit,
    onArtistClick: () -> Unit,
    onSongClick: (ArtistSong) -> Unit,
    onAlbumClick: () -> Unit,
    onCifraClick: (ArtistSong) -> Unit,
) {
    // Loading and error count as one condition here. That condition hides the song list, passes
    // false to the header and suppresses the bottom banner.
    val isLoadingOrError = isLoading || errorType != null
    val context = LocalContext.current
    // The accessibility check is read again on every recomposition from the application context.
    val accessibilityManager =
        context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) lets the collapsing area take all height left after the optional banner
        // Surface below it.
        CollapsableScreen(
            R.dimen.collapsable_album_header_expanded_height,
            modifier =
                Modifier
                    .fillMaxSize()
                    .weight(1f),
            headerContent = { progress, headerHeight ->
                CollapsableAlbumContent(
                    albumDetail,
                    progress,
                    headerHeight,
                    !isLoadingOrError,
                    onBack,
                    onArtistClick,
                    onAlbumClick,
                )
            },
            contentScreen = {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    if (isLoadingOrError) {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxSize(),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            // An error takes priority over loading. With isLoading true and a
                            // non-null errorType, ApiResultContent is shown instead of the
                            // spinner.
                            if (errorType != null) {
                                ApiResultContent(errorType)
                            } else {
                                CircularProgressIndicator(color = AppColors.primary())
                            }
                        }
                    } else {
                        AlbumSongList(
                            albumDetail = albumDetail,
                            isPro = isPro,
                            onSongClick = onSongClick,
                            onCifraClick = onCifraClick,
                        )
                    }
                }
            },
        )

        // Column is inline, so this return exits the whole composable and skips the banner. It is
        // skipped for pro users, while loading or on error, and when accessibility is enabled.
        if (isPro || isLoadingOrError || accessibilityManager.isEnabled) return

        Surface(modifier = Modifier.fillMaxWidth()) {
            BannerAdSection()
        }
    }
}

/**
 * Shows an adaptive inline banner for the bottom of the album screen. The view it remembers is
 * also the one handed to DisposeBannerEffect.
 */
@Composable
fun BannerAdSection() {
    val adView =
        rememberBannerView(
            adUnitId = R.string.admob_id_artist_int_banner_320x50,
            bannerSize = BannerSize.BANNER_INLINE_ADAPTIVE_SMALL,
        )

    BannerAd(adView)
    DisposeBannerEffect(adView)
}

/**
 * Lists the album's songs disc by disc, then adds a medium rectangle banner as the final item
 * unless the user is pro or accessibility is enabled.
 */
@Composable
fun AlbumSongList(
    albumDetail: AlbumDetail?,
    isPro: Boolean,
    onSongClick: (ArtistSong) -> Unit,
    onCifraClick: (ArtistSong) -> Unit,
) {
    // The banner view is remembered outside the LazyColumn. It is created even for pro users,
    // whose ad item then stays empty.
    val adView =
        rememberBannerView(
            R.string.admob_id_screens_bottom_300_250,
            BannerSize.BANNER_300_250,
        )

    val context = LocalContext.current
    val accessibilityManager =
        context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // A null album or disc list ends the list builder early, so the spacer, the songs and the
        // ad item are all left out.
        val discSongs = albumDetail?.discSongs ?: return@LazyColumn

        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Numbering restarts on each disc. With two discs of three songs, rows read "1", "2", "3"
        // under the first disc title and again under the second. The disc string is formatted with
        // index + 1.
        discSongs.forEachIndexed { index, disc ->
            // Disc headers are only shown when the album has more than one disc
            if (discSongs.size > 1) {
                item {
                    SectionTitle(
                        stringResource(R.string.disc).format(index + 1),
                    )
                }
            }
            itemsIndexed(
                disc.songs,
            ) { position, song ->
                val given = song.song

                // A song becomes a clickable row only if it has a nested song with a positive
                // guitar, bass, harmonica or drums count. For example, guitar 0 and bass 2 gives a
                // row, while a missing nested song gives a plain title.
                if (given != null &&
                    (given.guitar > 0 || given.bass > 0 || given.harmonica > 0 || given.drums > 0)
                ) {
                    ArtistSongRow(
                        song = given,
                        prefix = (position + 1).toString(),
                        onItemClicked = onCifraClick,
                        onOverflowItemClicked = {
                            onSongClick(given)
                        },
                        selectedFilter = TextInstrument.All.ALL,
                    )
                } else {
                    PlainSongTitle(
                        song.name,
                        songPosition = (position + 1).toString(),
                    )
                }
            }
        }

        item {
            // Returning from the item leaves it in the list with no content, rather than removing
            // it.
            if (isPro || accessibilityManager.isEnabled) return@item

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                BannerAd(
                    adView,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(vertical = 16.dp),
                )
            }
        }
    }

    // This is placed after the LazyColumn, so it runs even when the list builder returned early
    // for a missing album.
    DisposeBannerEffect(adView)
}
