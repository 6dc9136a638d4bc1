package unnamed

import android.content.Context
import android.content.Intent
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberImagePainter
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.album.AlbumDetail
import com.fennenex.cifraclub.presentation.bottomsheet.album.AlbumOverflowViewModel

/*
 * The pieces the artist and album screens call that the tree does not hold, written plainly with
 * the parameters their callers pass.
 */

/** Opens the system share sheet for a text, under the given chooser title. */
fun shareText(context: Context, text: String, title: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, title))
}

/** A header of the expanded height (from resources) above the screen's content. */
@Composable
fun CollapsableScreen(
    @DimenRes expandedHeightResId: Int,
    modifier: Modifier = Modifier,
    headerContent: @Composable (maxHeight: Dp, minHeight: Dp) -> Unit,
    contentScreen: @Composable () -> Unit,
) {
    val maxHeight = dimensionResource(expandedHeightResId)
    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth().height(maxHeight)) {
            headerContent(maxHeight, 56.dp)
        }
        contentScreen()
    }
}

/** The artist page's header: picture, back, favourite and share, and the name and genre once loaded. */
@Composable
fun ArtistHeader(
    hasSuccess: Boolean,
    artistName: String?,
    artistImageUrl: String?,
    artistGenre: String?,
    artistDescription: String?,
    maxHeight: Dp,
    minHeight: Dp,
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    isFavorite: Boolean,
    onShareClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().height(maxHeight).background(AppColors.more())) {
        if (artistImageUrl != null) {
            Image(
                painter = rememberImagePainter(artistImageUrl),
                contentDescription = artistDescription,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Row(modifier = Modifier.fillMaxWidth().height(minHeight), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.back_button_description), tint = Color.White)
            }
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onFavoriteClick) {
                Icon(
                    if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    stringResource(if (isFavorite) R.string.unfavorite_artist else R.string.favorite_artist),
                    tint = Color.White,
                )
            }
            IconButton(onClick = onShareClick) {
                Icon(Icons.Filled.Share, stringResource(R.string.share), tint = Color.White)
            }
        }
        if (artistName != null) {
            ArtistHeader(
                alpha = 0f,
                artistName = artistName,
                artistGenreName = artistGenre.orEmpty(),
                genreColor = null,
                modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
            )
        }
    }
}

/** One chip per instrument filter; the selected one is filled. */
@Composable
fun ArtistFilterChips(
    filterList: List<TextInstrument>,
    selectedFilter: TextInstrument,
    onFilterClick: (TextInstrument) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(filterList) { filter ->
            val selected = filter == selectedFilter
            Surface(
                shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
                color = if (selected) AppColors.accentColor() else AppColors.borderColor(),
                modifier = Modifier.clickable { onFilterClick(filter) },
            ) {
                Text(
                    text = stringResource(filter.textResId),
                    color = if (selected) Color.White else AppColors.primaryText(),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                )
            }
        }
    }
}

/** What a failed load shows: no connection or a general error. */
@Composable
fun ApiResultContent(result: ApiResult<*>?) {
    val message = if (result is ApiResult.Error.NetworkError) R.string.no_connection_error else R.string.generic_error
    Text(
        text = stringResource(message),
        color = AppColors.secondaryText(),
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * A tab's list: an optional search field, then the caller's items, which get an inline banner and
 * a bottom banner to place.
 */
@Composable
fun BaseTabContentWithBanner(
    @StringRes searchHintResId: Int,
    onSearchValueChanged: (String) -> Unit,
    showSearch: Boolean,
    searchEnabled: Boolean = true,
    content: LazyListScope.(bannerComponent: @Composable () -> Unit, bottomBanner: @Composable () -> Unit) -> Unit,
) {
    val banner = rememberBannerView(R.string.admob_id_artist_show_more_songs_banner_320x50, BannerSize.BANNER_320_50)
    val bottom = rememberBannerView(R.string.admob_id_screens_bottom_300_250, BannerSize.BANNER_300_250)
    var search by rememberSaveable { mutableStateOf("") }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (showSearch) {
            item {
                OutlinedTextField(
                    value = search,
                    onValueChange = { search = it; onSearchValueChanged(it) },
                    placeholder = { Text(stringResource(searchHintResId)) },
                    singleLine = true,
                    enabled = searchEnabled,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
        }
        content({ BannerAd(banner, Modifier.padding(vertical = 16.dp)) }, { BannerAd(bottom, Modifier.padding(vertical = 16.dp)) })
    }
    DisposeBannerEffect(banner)
    DisposeBannerEffect(bottom)
}

/** The video lessons tab's list: the same search field and bottom banner, with no inline banner. */
@Composable
fun BaseTabContentVideoLessons(
    onSearchValueChanged: (String) -> Unit,
    showSearch: Boolean,
    searchEnabled: Boolean,
    content: LazyListScope.(bottomBanner: @Composable () -> Unit) -> Unit,
) = BaseTabContentWithBanner(R.string.search_field_hint, onSearchValueChanged, showSearch, searchEnabled) { _, bottom -> content(bottom) }

/** A picture from the network, over its placeholder until it loads. */
@Composable
fun RemoteImage(model: String?, modifier: Modifier = Modifier, contentScale: ContentScale, placeholder: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        placeholder()
        Image(rememberImagePainter(model), null, Modifier.fillMaxSize(), contentScale = contentScale)
    }
}

/** The artist's songs screen tabs: a tab row of the sections' titles over the chosen section. */
@Composable
fun ArtistSongsTabs(tabs: List<ArtistSongsSection>) {
    var selected by rememberSaveable { mutableStateOf(0) }
    Column {
        TabRow(selectedTabIndex = selected, backgroundColor = Color.White, contentColor = AppColors.accentColor()) {
            tabs.forEachIndexed { index, tab ->
                Tab(selected = index == selected, onClick = { selected = index }, text = { Text(stringResource(tab.titleRes)) })
            }
        }
        tabs[selected].Content()
    }
}

/** The album screen's header: cover, back, the album's name and artist, and its options. */
@Composable
fun CollapsableAlbumContent(
    albumDetail: AlbumDetail?,
    progress: Dp,
    headerHeight: Dp,
    showDetails: Boolean,
    onBack: () -> Unit,
    onArtistClick: () -> Unit,
    onAlbumClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().height(progress).background(AppColors.more())) {
        val cover = albumDetail?.albumImage?.image
        if (cover != null) {
            Image(rememberImagePainter(cover), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Row(modifier = Modifier.fillMaxWidth().height(headerHeight), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.back_button_description), tint = Color.White)
            }
            Spacer(modifier = Modifier.weight(1f))
            if (showDetails) {
                IconButton(onClick = onAlbumClick) {
                    Icon(Icons.Filled.Share, stringResource(R.string.share), tint = Color.White)
                }
            }
        }
        if (showDetails && albumDetail != null) {
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                Text(albumDetail.albumName, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text(albumDetail.artistName, color = Color.White, modifier = Modifier.clickable(onClick = onArtistClick))
            }
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        color = AppColors.sectionTitle(),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
    )
}

/** A track with no sheet: its number and name, not clickable. */
@Composable
fun PlainSongTitle(name: String, songPosition: String) {
    Row(modifier = Modifier.fillMaxWidth().height(72.dp).padding(start = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(songPosition, color = AppColors.secondaryText(), fontSize = 16.sp, modifier = Modifier.padding(end = 15.dp))
        Text(name, color = AppColors.secondaryText(), fontSize = 16.sp)
    }
}

val mostAccessedHeaderLambda: @Composable () -> Unit = { SectionTitle(stringResource(R.string.most_accessed)) }
val albumsHeaderLambda: @Composable () -> Unit = { SectionTitle(stringResource(R.string.albums)) }
val spacerLambda: @Composable () -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }

/** The save-to-list sheet's headers: its title, or a spinner while the lists load. */
val saveToListLambda: @Composable () -> Unit = { SectionTitle(stringResource(R.string.save_to_list)) }
val progressIndicatorLambda: @Composable () -> Unit = { CircularProgressIndicator(color = AppColors.accentColor()) }

/** What the save-to-list sheet asks its view model to do. */
sealed class SaveSongToListEvent {
    class AddToFavorites(val listName: String) : SaveSongToListEvent()
    class AddToSongbook(val songbookId: Long, val songbookName: String) : SaveSongToListEvent()
}

/** Asks a signed-out user to sign in before saving; signing in opens the login screen. */
@Composable
fun AskForLoginDialog(navController: NavController) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { navController.popBackStack() },
        text = { Text(stringResource(R.string.artist_ask_for_login)) },
        confirmButton = {
            TextButton(onClick = {
                navController.popBackStack()
                findActivity(context)?.let { CifraClubApp.showLogin(it) }
            }) { Text(stringResource(R.string.artist_login)) }
        },
        dismissButton = { TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.artist_not_now)) } },
    )
}

/** The album options sheet, where the album's screen puts the album it shows. */
object AlbumOverflowRoute {
    const val route = "album/overflow"
}

/** The album's options: share its address. */
@Composable
fun AlbumOverflowBottomSheet(viewModel: AlbumOverflowViewModel, navController: NavController) {
    val context = LocalContext.current
    val share = stringResource(R.string.share)
    OptionsList(
        options = listOf(Option(iconRes = R.drawable.cifra_icon_opcoes_compartilhar, name = share) {
            navController.popBackStack()
            shareText(context, "https://www.songsite.example/%s/discografia/%s/".format(viewModel.artistDns, viewModel.albumDetail.dns), share)
        }),
    ) {}
}
