/*
 * Builds the artist songs screen from the view model's UI state. It assembles three tab sections
 * (most accessed, alphabetical and video lessons), each wired to its own SearchInput event and to
 * navigation callbacks. These are handed to a scaffold that shows the artist name, a formatted
 * song-count subtitle and the tabs. Song and lesson taps become an OpenCifra passed to the
 * caller's navigateToCifra. Overflow taps build a SongFilterRoute and navigate through the
 * NavHostController, and the back action pops the back stack. A private composable pairs a banner
 * view with its disposal effect.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.artistsongs.ui.ArtistSongsViewModel
import com.fennenex.cifraclubads.presentation.BannerView
import unnamed.ArtistSongsSection.AlphabeticalSection
import unnamed.ArtistSongsSection.MostAccessedSection
import unnamed.ArtistSongsSection.VideoLessonsSection
import unnamed.NavRoute4.SongFilterRoute

@Composable
fun ArtistSongsScreen(
    viewModel: ArtistSongsViewModel,
    navController: NavHostController,
    navigateToCifra: (openCifra: OpenCifra) -> Unit,
    artistDns: String,
    compactList: Boolean
) {
    // Collecting the flow as state means each new uiState recomposes this function and rebuilds
    // every tab section with fresh values.
    val uiState by viewModel.uiState.collectAsState()
    val artistName = uiState.artistName
    val selectedFilter = uiState.selectedFilter
    val mostAccessedSongs = uiState.mostAccessedSongs
    val alphabeticSongs = uiState.songsPrefixed
    val videoLessons = uiState.videoLessons
    val isPro = uiState.isUserPro
    val totalSongs = uiState.songsCount
    // The accessibility manager is looked up from the application context on each recomposition;
    // only its isEnabled flag is read, and it is passed to all three sections.
    val accessibility = (LocalContext.current.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)

    // The sections are handed to ArtistSongsTabs in this order: most accessed, alphabetical, then
    // video lessons.
    val tabs = listOf<ArtistSongsSection>(
        /// Most accessed
        MostAccessedSection(
            songs = mostAccessedSongs,
            isUserPro = isPro,
            isAccessibilityManagerEnabled = accessibility.isEnabled,
            selectedFilter = selectedFilter,
            onSearchValueChanged = { viewModel.onEvent(SearchInput.TextSearch(it)) },
            onArtistSongClicked = { songId ->
                val openCifra = OpenCifra(
                    artistDns = artistDns,
                    filter = selectedFilter,
                    songUrl = songId.url,
                    songName = songId.name,
                    artistName = artistName
                )
                navigateToCifra(openCifra)
            },
            onOverflowItemClicked = {
                val songSeeMoreRoute = SongFilterRoute.buildSongRoute(
                    songDns = it.url,
                    filter = selectedFilter.toString()
                )
                navController.navigate(songSeeMoreRoute)
            }
        ),
        AlphabeticalSection(
            songs = alphabeticSongs,
            isUserPro = isPro,
            isAccessibilityManagerEnabled = accessibility.isEnabled,
            selectedFilter = selectedFilter,
            onSearchValueChanged = { viewModel.onEvent(SearchInput.QuerySearch(it)) },
            onArtistSongClicked = { songId ->
                val openCifra = OpenCifra(
                    artistDns = artistDns,
                    filter = selectedFilter,
                    songUrl = songId.url,
                    songName = songId.name,
                    artistName = artistName
                )
                navigateToCifra(openCifra)
            },
            onOverflowItemClicked = {
                val songSeeMoreRoute = SongFilterRoute.buildSongRoute(
                    songDns = it.url,
                    filter = selectedFilter.toString()
                )
                navController.navigate(songSeeMoreRoute)
            }
        ),
        VideoLessonsSection(
            videoLessons = videoLessons,
            onVideoLessonClick = {
                val openCifra = OpenCifra(
                    artistDns = artistDns,
                    filter = selectedFilter,
                    songUrl = it.song?.url,
                    songName = it.song?.name,
                    artistName = artistName,
                    youtubeId = it.youtubeId,
                    urlApi = it.urlApi
                )
                navigateToCifra(openCifra)
            },
            isAccessibilityManagerEnabled = accessibility.isEnabled,
            isSmall = compactList,
            isUserPro = isPro,
            onSearchValueChanged = { viewModel.onEvent(SearchInput.TagSearch(it)) },
        ),
    )

    // The scaffold receives the filter as localized display text through textResId, while the
    // sections above receive the filter object itself.
    ArtistSongsScaffold(
        tabs = tabs,
        artistName = artistName,
        selectedFilter = stringResource(id = selectedFilter.textResId),
        totalSongs = totalSongs,
        isUserPro = uiState.isUserPro
    ) {
        // This trailing lambda is onBackButtonClick, so the app bar's back button returns to the
        // previous destination.
        navController.popBackStack()
    }
}

@ExperimentalMaterialApi
@Composable
fun ArtistSongsScaffold(
    tabs: List<ArtistSongsSection>,
    artistName: String,
    selectedFilter: String,
    totalSongs: Int,
    isUserPro: Boolean,
    onBackButtonClick: () -> Unit,
) {
    // This is the same lookup as in ArtistSongsScreen; it is repeated here because this composable
    // only takes plain values and lambdas.
    val accessibility =
        (LocalContext.current.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)

    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the Scaffold take the space left in the column, so the bottom surface
        // keeps its own height below it.
        Scaffold(
            modifier = Modifier
                .weight(1f),
            topBar = {
                showBackAppBar(
                    onBackButtonClick = onBackButtonClick
                )
            }
        ) {
            // padding(it) applies the scaffold's content padding, keeping the title and tabs clear
            // of the top bar.
            Column(
                modifier = Modifier
                    .padding(it),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = artistName,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    color = AppColors.titleColor(),
                    fontFamily = AppFontFamily.fontFamily
                )

                // The subtitle resource is formatted with totalSongs first and the localized
                // filter name second, so its placeholders must accept an integer then a string,
                // for example 42 and the filter text.
                Text(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .padding(horizontal = 16.dp),
                    text = String.format(
                        stringResource(id = R.string.artist_songs_subtitle),
                        totalSongs,
                        selectedFilter
                    ),
                    style = MaterialTheme.typography.body2
                )

                Spacer(modifier = Modifier.height(16.dp))
                ArtistSongsTabs(tabs = tabs)
            }
        }

        // The bottom surface is hidden for pro users and while accessibility services are on
        if (!isUserPro && !accessibility.isEnabled) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
            ) {
            }
        }
    }
}

@Composable
private fun ArtistSongsBanner() {
    // The banner is set up from an ad unit string resource and a small inline adaptive size.
    val bannerView: BannerView = rememberBannerView(
        R.string.admob_id_artist_int_banner_320x50,
        BannerSize.BANNER_INLINE_ADAPTIVE_SMALL
    )
    BannerAd(bannerView)
    // The same bannerView instance goes to both display and disposal, so both act on one view.
    DisposeBannerEffect(bannerView)
}
