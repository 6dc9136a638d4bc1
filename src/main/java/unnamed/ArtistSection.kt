/*
 * Renders an artist page as one scrolling list: filter chips, up to ten songs, up to four albums
 * laid out in rows, "show more" buttons when a list is longer than its limit, and two banner ads.
 * ArtistSection reads a tablet flag from resources and hands everything to ArtistListContent
 * inside a full-size box. ArtistListContent trims the lists, obtains both banner views through
 * rememberBannerView, builds the list, and then passes each banner view to DisposeBannerEffect. No
 * click is handled here; each one goes to a callback from the caller, with the artist name or the
 * selected filter added where needed.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

@ExperimentalFoundationApi
@Composable
fun ArtistSection(
    artistName: String,
    removeAds: Boolean,
    filterList: List<TextInstrument>,
    selectedFilter: TextInstrument,
    onFilterClick: (TextInstrument) -> Unit,
    onArtistSongClicked: (ArtistSong) -> Unit,
    onMoreSongsClicked: (String, TextInstrument) -> Unit,
    onAlbumClicked: (ArtistAlbum) -> Unit,
    onMoreAlbumsClicked: (String) -> Unit,
    artistSongs: List<ArtistSong>,
    artistAlbums: List<ArtistAlbum>,
    onOverflowItemClicked: (ArtistSong) -> Unit,
) {
    // The flag sets rowSize further down: album rows hold 4 items on tablets and 2 otherwise.
    val isTablet = booleanResource(R.bool.isTablet)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        ArtistListContent(
            artistName = artistName,
            removeAds = removeAds,
            isTablet = isTablet,
            filterList = filterList,
            selectedFilter = selectedFilter,
            onFilterClick = onFilterClick,
            onArtistSongClicked = onArtistSongClicked,
            onMoreSongsClicked = onMoreSongsClicked,
            onAlbumClicked = onAlbumClicked,
            onMoreAlbumsClicked = onMoreAlbumsClicked,
            artistSongs = artistSongs,
            artistAlbums = artistAlbums,
            onOverflowItemClicked = onOverflowItemClicked,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The content of the artist page as a content/body section
 */
@Composable
private fun ArtistListContent(
    artistName: String,
    removeAds: Boolean,
    isTablet: Boolean,
    filterList: List<TextInstrument>,
    selectedFilter: TextInstrument,
    onFilterClick: (TextInstrument) -> Unit,
    onArtistSongClicked: (ArtistSong) -> Unit,
    onMoreSongsClicked: (String, TextInstrument) -> Unit,
    onAlbumClicked: (ArtistAlbum) -> Unit,
    onMoreAlbumsClicked: (String) -> Unit,
    artistSongs: List<ArtistSong>,
    artistAlbums: List<ArtistAlbum>,
    onOverflowItemClicked: (ArtistSong) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Accessibility
    val context = LocalContext.current
    // isEnabled is true while any accessibility service is on, and both banner placements below
    // are then left out.
    val accessibilityManager =
        context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Initialization
    val rowSize = if (isTablet) 4 else 2
    // Recomputed when selectedFilter or artistSongs changes. At most 10 songs are shown.
    val filteredSongs = remember(selectedFilter, artistSongs) { artistSongs.take(10) }
    // The first four albums are split into rows of rowSize. For example, 3 albums on a phone give
    // [[a, b], [c]], and 7 albums on a tablet give a single row [[a, b, c, d]].
    val filteredAlbums: List<List<ArtistAlbum>> =
        remember(selectedFilter, artistAlbums) { artistAlbums.take(4).chunked(rowSize) }
    // These thresholds match the take limits above. With 11 songs the button shows; with exactly
    // 10 every song is already listed, so it does not.
    val shouldShowMoreSongsButton = artistSongs.size > 10
    val shouldShowMoreAlbumsButton = artistAlbums.size > 4

    // Banner initialization
    val artistBannerModel = rememberBannerView(
        adUnitId = R.string.admob_id_artist_banner_300x250,
        bannerSize = BannerSize.BANNER_300_250
    )
    // Each placement gets its own banner model, so the mid-list and bottom ads use separate views.
    val bottomBannerModel = rememberBannerView(
        adUnitId = R.string.admob_id_screens_bottom_300_250,
        bannerSize = BannerSize.BANNER_300_250
    )

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            bottom = 32.dp
        )
    ) {
        // Filters
        item {
            // The chips are emitted even when both the song and album lists are empty, so the
            // filter stays reachable.
            ArtistFilterChips(filterList, selectedFilter, onFilterClick)
        }

        // Artist Songs
        if (artistSongs.isNotEmpty()) {
            item {
                // The header is added only when there is at least one song.
                mostAccessedHeaderLambda()
            }

            // Artist Songs
            items(filteredSongs.size) {

                // Banner only when ads are on and no accessibility service is enabled
                if (!removeAds && it == 4 && !accessibilityManager.isEnabled) {
                    // The banner is drawn inside the same lazy item as the song at index 4, just
                    // above it. It therefore sits between songs 4 and 5 and never appears when
                    // fewer than five songs exist.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        BannerAd(
                            bannerView = artistBannerModel,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(vertical = 16.dp)
                        )
                    }
                }

                // The prefix is a 1-based rank, so index 0 shows "1". The overflow lambda captures
                // the song at this index.
                ArtistSongRow(
                    song = filteredSongs[it],
                    prefix = (it + 1).toString(),
                    onItemClicked = onArtistSongClicked,
                    onOverflowItemClicked = { onOverflowItemClicked.invoke(filteredSongs[it]) },
                    selectedFilter = selectedFilter
                )
            }

            // More songs button
            if (shouldShowMoreSongsButton) {
                item {
                    // The fourth positional padding argument is the bottom inset. The click passes
                    // both the artist name and the current filter.
                    OutlinedTextButton(
                        text = stringResource(id = R.string.show_more_songs),
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, 16.dp),
                        onButtonClick = {
                            onMoreSongsClicked.invoke(
                                artistName,
                                selectedFilter,
                            )
                        }
                    )
                }
            }
        }

        // Artist Albums
        if (artistAlbums.isNotEmpty()) {
            item {
                albumsHeaderLambda()
            }

            // Artist Album
            items(filteredAlbums.size) {
                Row(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The last row can hold fewer than rowSize albums, so the loop runs over the
                    // row's own indices.
                    for (index in filteredAlbums[it].indices) {
                        // In a Row, each child's fraction applies to the width still left. On a
                        // phone, index 0 takes 1/2 and index 1 takes all of the remaining half. On
                        // a tablet, the fractions 1/4, 1/3, 1/2 and 1 each give a quarter. A short
                        // last row keeps the same item widths and leaves the rest of the row
                        // empty.
                        AlbumItem(
                            album = filteredAlbums[it][index],
                            onAlbumClicked = onAlbumClicked,
                            modifier = Modifier
                                .fillMaxWidth(1f / (rowSize - index))
                                .padding(8.dp)
                        )
                    }
                }
            }

            // More albums button
            if (shouldShowMoreAlbumsButton) {
                item {
                    // Only the artist name is passed here; the album list does not depend on the
                    // filter.
                    OutlinedTextButton(
                        text = stringResource(id = R.string.show_more_albums),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        onButtonClick = { onMoreAlbumsClicked.invoke(artistName) }
                    )
                }
            }
        }

        // Extra space
        item {
            // This item separates the lists from the bottom banner and is always emitted.
            spacerLambda()
        }

        // This item always exists but is empty when ads are removed or accessibility is enabled.
        item {
            // Banner only when ads are on and no accessibility service is enabled
            if (!removeAds && !accessibilityManager.isEnabled) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    BannerAd(
                        bannerView = bottomBannerModel,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 16.dp)
                    )
                }
            }
        }
    }

    // Both models are passed here whether or not their banners were ever shown in the list.
    DisposeBannerEffect(artistBannerModel)
    DisposeBannerEffect(bottomBannerModel)
}
