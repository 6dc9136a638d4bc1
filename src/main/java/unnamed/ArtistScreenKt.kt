/*
 * Wires an ArtistViewModel to the artist screen and maps its UI state onto a stateless layout.
 * ArtistScreen starts a search for artistDns and collects the login flow only while the lifecycle
 * is at least STARTED. After the first value, each emission reaches ArtistFlowCollector, which
 * calls onUserLoginStateChanged. The UI state flow is read through collectAsState, so every new
 * state recomposes ArtistScreenContent with fresh values, and the navigation callbacks are built
 * from route helpers and the NavHostController. ArtistScreenContent stacks a collapsable header
 * over the songs screen and shows a banner ad under it only in one state.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavHostController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import com.fennenex.cifraclub.presentation.screens.artist.ArtistViewModel
import kotlinx.coroutines.flow.drop
import unnamed.NavRoute3.ArtistAlbumRoute
import unnamed.NavRoute3.ArtistAlbumsRoute
import unnamed.NavRoute4.SongFilterRoute
import unnamed.Route2.ArtistSongsRoute

@Composable
fun ArtistScreen(
    artistDns: String,
    viewModel: ArtistViewModel,
    onBackAction: () -> Unit,
    navigateToCifra: (OpenCifra) -> Unit,
    onFavoriteArtistClicked: () -> Unit,
    onShareArtistClicked: () -> Unit,
    navController: NavHostController
) {
    // The lifecycle owner is a key of the remember below, so a new owner rebuilds the
    // lifecycle-bound flow.
    val lifecycleOwner = LocalLifecycleOwner.current
    // flowWithLifecycle garante que o collector pare no onStop e reinicie no onStart.
    val isFavoriteFlow = remember(viewModel.getIsLoggedInFlow(), lifecycleOwner) {
        viewModel.getIsLoggedInFlow().flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    // Both effects are keyed on artistDns, so a new artist cancels the running effects and starts
    // them again with a new search and a new collection.
    LaunchedEffect(artistDns) { viewModel.search(artistDns) }
    LaunchedEffect(artistDns) {
        // drop(1) sits after flowWithLifecycle, so it discards only the first value of this effect
        // run. A value that arrives after a stop/start restart of the upstream still reaches the
        // collector.
        isFavoriteFlow.drop(1).collect(ArtistFlowCollector(viewModel, artistDns))
    }
    // The delegated state is read again on each access, so code that reads artistState later gets
    // the state current at that moment.
    val artistState by viewModel.getUiStateFlow().collectAsState()
    val isLoading = artistState.isLoading
    // isRegistered is used as hasMore here, and the layout also passes it on as isPremium to the
    // songs screen.
    val hasMore = artistState.isRegistered
    val result = artistState.artistInfo
    val displayName = artistState.artistName
    val displayImage = artistState.headImage
    val availableFilters = artistState.availableFilters
    val selectedFilter = artistState.filter
    val songs = artistState.songs
    val albums = artistState.albums
    val displayGenre = artistState.genre
    val displayDescription = artistState.artistName
    val isFavorite = artistState.isFan
    // The callbacks that read artistState (song click and overflow click) read it when they are
    // invoked, so they use the filter and artist name current at click time. The filter goes into
    // routes through toString(), and album.url is passed as albumDns.
    ArtistScreenContent(
        isLoading =
            isLoading,
        hasMore =
            hasMore,
        error =
            result,
        artistName =
            displayName,
        artistImage =
            displayImage,
        availableFilters =
            availableFilters,
        selectedFilter =
            selectedFilter,
        songs =
            songs,
        albums =
            albums,
        artistGenre =
            displayGenre,
        artistDescription =
            displayDescription,
        isFavorite =
            isFavorite,
        onFavoriteClick = onFavoriteArtistClicked,
        onFilterSelected = { newFilter ->
            viewModel.onFilterSelected(newFilter)
        },
        onSongClick = { song ->navigateToCifra(OpenCifra(
            artistDns =
                artistDns,
            filter =
                artistState.filter,
            songUrl =
                song.url,
            songName =
                song.name,
            artistName =
                artistState.artistName
        ))
        },
        onSeeAllSongs = {
            artistName, selectedFilter ->
            navController.navigate(
                ArtistSongsRoute.buildArtistSongsUrl(
                    artistName,
                    selectedFilter.toString()
                )
            )
        },
        onAlbumClick = { album ->
            navController.navigate(
                ArtistAlbumRoute.withDns(artistDns = artistDns, albumDns = album.url)
            )
        },
        onSeeAllAlbums = { artistName ->
            navController.navigate(
                ArtistAlbumsRoute.withArtistName(artistName = artistName)
            )
        },
        onBackAction = onBackAction,
        onSongFilterClick = { song ->
            val route = SongFilterRoute.buildSongRoute(
                song.url,
                artistState.filter.toString()
            )
            navController.navigate(route)
        },
        onShareClick = onShareArtistClicked
    )
}

/**
 * All data comes in as parameters and all actions go out as callbacks, and this function keeps no
 * state of its own.
 */
@Composable
private fun ArtistScreenContent(
    isLoading: Boolean,
    hasMore: Boolean,
    error: ApiResult<*>?,
    artistName: String?,
    artistImage: String?,
    availableFilters: List<TextInstrument>,
    selectedFilter: TextInstrument,
    songs: List<ArtistSong>,
    albums: List<ArtistAlbum>,
    artistGenre: String?,
    artistDescription: String?,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onFilterSelected: (TextInstrument) -> Unit,
    onSongClick: (ArtistSong) -> Unit,
    onSeeAllSongs: (String, TextInstrument) -> Unit,
    onAlbumClick: (ArtistAlbum) -> Unit,
    onSeeAllAlbums: (String) -> Unit,
    onBackAction: () -> Unit,
    onSongFilterClick: (ArtistSong) -> Unit,
    onShareClick: () -> Unit
) {
    // For example, hasMore=false with error=null gives false. Any non-null result, or a registered
    // artist, gives true.
    val hasSuccess = hasMore || error != null
    val context = LocalContext.current
    val applicationContext = context.applicationContext
    // isEnabled on this manager is one of the three conditions that decide whether the banner is
    // shown.
    val accessibilityManager = applicationContext.getSystemService(
        Context.ACCESSIBILITY_SERVICE
    ) as AccessibilityManager
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) lets the collapsable area fill whatever height the optional banner leaves,
        // which keeps the banner at the bottom. A null artistName is passed to the songs screen as
        // "".
        CollapsableScreen(
            expandedHeightResId = R.dimen.collapsable_artist_header_expanded_height,
            modifier = Modifier.weight(1f),
            headerContent =
                { maxHeight,
                    minHeight ->ArtistHeader(
                    hasSuccess = hasSuccess,
                    artistName = artistName,
                    artistImageUrl = artistImage,
                    artistGenre = artistGenre,
                    artistDescription = artistDescription,
                    maxHeight = maxHeight,
                    minHeight = minHeight,
                    onBackClick = onBackAction,
                    onFavoriteClick = onFavoriteClick,
                    isFavorite = isFavorite,
                    onShareClick = onShareClick
                )
                },
            contentScreen =
                {ArtistSongsScreen(
                    artistName =
                        artistName ?: "",
                    isLoading =
                        isLoading,
                    isPremium =
                        hasMore,
                    songsResult =
                        error,
                    filters =
                        availableFilters,
                    selectedFilter =
                        selectedFilter,
                    onFilterClick =
                        onFilterSelected,
                    onArtistSongClicked =
                        onSongClick,
                    onMoreSongsClicked =
                        onSeeAllSongs,
                    onAlbumClicked =
                        onAlbumClick,
                    onMoreAlbumsClicked =
                        onSeeAllAlbums,
                    artistSongs =
                        songs,
                    artistAlbums =
                        albums,
                    onOverflowItemClicked = onSongFilterClick
                )
                }
        )
        // The banner shows only when all three hold. For example, isLoading=false,
        // hasSuccess=false and accessibility off shows it, while turning on any accessibility
        // service hides it.
        if (!isLoading && !hasSuccess && !accessibilityManager.isEnabled) {
            Surface(
                modifier = Modifier.fillMaxWidth()
            ) {
                ArtistBannerAd()
            }
        }
    }
}
@Composable
private fun ArtistBannerAd() {
    // The same remembered bannerView instance is handed to both BannerAd and DisposeBannerEffect
    // below.
    val bannerView =
        rememberBannerView(
            adUnitId = R.string.admob_id_artist_banner_320x50, bannerSize = BannerSize.BANNER_INLINE_ADAPTIVE_SMALL)
    BannerAd(bannerView = bannerView)
    DisposeBannerEffect(bannerView = bannerView)
}
