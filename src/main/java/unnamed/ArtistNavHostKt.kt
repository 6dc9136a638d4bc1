/*
 * Hosts the navigation for an artist page: the artist screen, its songs and albums lists, an album
 * page, bottom-sheet menus and dialogs. One bottom sheet state is shared by the nav controller and
 * the sheet host, so routes added with composableRoute open as sheets over the current screen. The
 * caller's ArtistViewModel is passed straight to the artist screen and also seeds the songs and
 * albums screens. Sheets and dialogs read their arguments from the current back stack entry. Once
 * the graph is built, an optional album dns opens that album on top of the artist page.
 */
package unnamed

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.dialog
import androidx.navigation.compose.NavHost as AnimatedNavHost
import androidx.navigation.compose.composable as animatedComposable
import androidx.navigation.compose.rememberNavController as rememberAnimatedNavController

import com.fennenex.cifraclub.domain.model.album.AlbumDetail
import com.fennenex.cifraclub.presentation.bottomsheet.album.AlbumOverflowViewModel
import com.fennenex.cifraclub.presentation.bottomsheet.song.SongOverflowViewModel
import com.fennenex.cifraclub.presentation.screens.artist.ArtistViewModel
import com.fennenex.cifraclub.presentation.screens.artistalbums.ArtistMoreAlbumsViewModel
import com.fennenex.cifraclub.presentation.screens.artistsongs.ui.ArtistSongsViewModel

import unnamed.SongArgs.getArtistDns
import unnamed.SongArgs.getFilter
import unnamed.SongArgs.getSongDns
import unnamed.NavRoute3.ArtistAlbumRoute
import unnamed.NavRoute3.ArtistAlbumsRoute
import unnamed.NavRoute4.SongFilterRoute
import unnamed.Route.AskForLoginRoute
import unnamed.Route.NewListRoute
import unnamed.Route.SaveSongIntoListRoute
import unnamed.Route2.ArtistRoute
import unnamed.Route2.ArtistSongsRoute

/**
 * artistDns is passed to every screen and sheet that needs an artist; albumDns, when given, opens
 * that album directly.
 */
@ExperimentalAnimationApi
@Composable
fun ArtistNavHost(
    artistDns: String,
    artistViewModel: ArtistViewModel,
    popActivity: () -> Unit,
    navigateToCifra: (OpenCifra) -> Unit,
    onFavoriteArtistClicked: () -> Unit,
    onShareArtistClicked: () -> Unit,
    showLimitWarningToast: (ListLimitType, Boolean) -> Unit,
    showLimitInstantReachedToast: (ListLimitType, Boolean) -> Unit,
    isCompactScreen: Boolean,
    albumDns: String? = null
) {
    // The same state object goes to the controller and to BottomSheetHost. This lets the sheet
    // destinations in the graph show up inside the host.
    val bottomSheetHolder = rememberBottomSheetState()
    val navController = rememberAnimatedNavController(bottomSheetHolder)
    BottomSheetHost(
        bottomSheetNavigator = bottomSheetHolder,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    ) {
        // The artist route is the start destination, so it sits at the bottom of the back stack.
        // Going back from it calls popActivity and leaves the screen.
        AnimatedNavHost(
            navController = navController,
            startDestination = ArtistRoute.route
        ) {
            animatedComposable(route = ArtistRoute.route) {
                ArtistScreen(
                    artistDns = artistDns,
                    viewModel = artistViewModel,
                    onBackAction = popActivity,
                    navigateToCifra = navigateToCifra,
                    onFavoriteArtistClicked = onFavoriteArtistClicked,
                    onShareArtistClicked = onShareArtistClicked,
                    navController = navController
                )
            }
            animatedComposable(route = ArtistSongsRoute.route) {
                // A fresh view model gets the artist view model's current visible songs and video
                // lessons. The call sits in the composable body, so it runs again each time this
                // destination recomposes.
                val model = hiltViewModel<ArtistSongsViewModel>()
                model.setData(
                    songs = artistViewModel.visibleSongs,
                    videoLessons = artistViewModel.visibleVideoLessons
                )
                ArtistSongsScreen(
                    viewModel = model,
                    navController = navController,
                    navigateToCifra = navigateToCifra,
                    artistDns = artistDns,
                    compactList = isCompactScreen
                )
            }
            animatedComposable(route = ArtistAlbumsRoute.route) {
                val model = hiltViewModel<ArtistMoreAlbumsViewModel>()
                // The album list works the same way: it reuses the albums the artist page
                // currently shows.
                model.updateAlbums(albumsList = artistViewModel.visibleAlbums)
                ArtistMoreAlbumsScreen(
                    viewModel = model,
                    navController = navController
                )
            }
            // No album is passed here; AlbumScreen gets only the controller, the cifra callback
            // and the artist dns.
            animatedComposable(route = ArtistAlbumRoute.route) {
                AlbumScreen(
                    navController = navController,
                    navigateToCifra = navigateToCifra,
                    artistDns = artistDns
                )
            }
            composableRoute(route = AlbumOverflowRoute.route) {
                // The album comes from the saved state of the entry below this sheet, the screen
                // that opened it, not from this route's own arguments. If that entry or its
                // "albumDetail" parcelable is missing, initialize receives null.
                val previousBackStackEntry = navController.previousBackStackEntry
                val albumDetail = previousBackStackEntry?.savedStateHandle
                    ?.get<AlbumDetail>("albumDetail")
                val model = hiltViewModel<AlbumOverflowViewModel>()
                // albumDetail may be null here, as the comment above explains.
                model.initialize(
                    artistDns = artistDns,
                    albumDetail = albumDetail
                )
                AlbumOverflowBottomSheet(
                    viewModel = model,
                    navController = navController
                )
            }
            composableRoute(route = SongFilterRoute.route) {
                // Both arguments are read as nullable strings from the current entry. If either is
                // absent, null goes to setSongDetails.
                val songDnsArg: String? = navController.currentBackStackEntry?.arguments
                    ?.getString("songDns")
                val filterArg: String? = navController.currentBackStackEntry?.arguments
                    ?.getString("filter")
                val model = hiltViewModel<SongOverflowViewModel>()
                model.setSongDetails(
                    artistDns = artistDns,
                    songDns = songDnsArg,
                    filter = filterArg
                )
                SongOverflowBottomSheet(
                    viewModel = model,
                    navController = navController
                )
            }
            // Unlike the song-filter sheet, this sheet needs all three arguments.
            composableRoute(route = SaveSongIntoListRoute.route) {
                val entry = navController.currentBackStackEntry
                // requireNotNull throws IllegalArgumentException when an argument is missing. Any
                // navigation to this route must therefore supply artist dns, song dns and filter.
                val artistDnsArg = requireNotNull(entry.getArtistDns())
                val songDnsArg = requireNotNull(entry.getSongDns())
                val filterArg = requireNotNull(entry.getFilter())
                SaveSongToListBottomSheet(
                    navController = navController,
                    artistDns = artistDnsArg,
                    songDns = songDnsArg,
                    filter = TextInstrument.fromName(filterArg),
                    showLimitWarningToast = showLimitWarningToast,
                    showLimitInstantReachedToast = showLimitInstantReachedToast
                )
            }
            dialog(route = NewListRoute.route) {
                val entry = navController.currentBackStackEntry
                // Here every argument is optional. The dialog receives nulls as they are, and
                // instrument is null when no filter was given.
                val artistDnsArg = entry.getArtistDns()
                val songDnsArg = entry.getSongDns()
                val filterArg = entry.getFilter()
                NewListDialog(
                    navController = navController,
                    name = artistDnsArg,
                    artist = songDnsArg,
                    instrument = filterArg?.let { TextInstrument.fromName(it) },
                    showLimitWarningToast = showLimitWarningToast,
                    showLimitInstantReachedToast = showLimitInstantReachedToast,
                    fromArtist = true
                )
            }
            // The route is a literal string with two path placeholders, type and pro. The dialog
            // gets only the controller.
            dialog(route = "LimitReachedDialog/{type}/{pro}") {
                LimitReachedDialog(
                    navController = navController
                )
            }
            // Shows the login prompt as a dialog above whatever screen or sheet opened it.
            dialog(route = AskForLoginRoute.route) {
                AskForLoginDialog(
                    navController = navController
                )
            }
        }
        // An album's link opens that album over the artist's page.
        LaunchedEffect(albumDns) { albumDns?.let { navController.navigate(ArtistAlbumRoute.withDns(artistDns, it)) } }
    }
}
