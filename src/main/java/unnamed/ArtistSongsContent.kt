/*
 * Chooses what the artist songs screen shows: a status or loading view, or the full artist section
 * with songs, albums and filters. The callbacks and lists are only passed on to ArtistSection, and
 * this function decides nothing about them.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

@ExperimentalFoundationApi
@Composable
fun ArtistSongsScreen(
    artistName: String,
    isPremium: Boolean,
    isLoading: Boolean,
    songsResult: ApiResult<*>?,
    filters: List<TextInstrument>,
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
    // A non-null songsResult wins over isLoading, so a result shows even while loading is still
    // true. The artist section appears only when isLoading is false and songsResult is null.
    if (isLoading || songsResult != null) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (songsResult != null) {
                ApiResultContent(songsResult)
            } else {
                // The column is arranged from the top, so the spacer places the spinner 16 dp
                // below the top edge.
                Spacer(modifier = Modifier.height(16.dp))
                CircularProgressIndicator(color = AppColors.loadingIndicatorColor())
            }
        }
    } else {
        // isPremium is passed on here as removeAds.
        ArtistSection(
            artistName = artistName,
            removeAds = isPremium,
            filterList = filters,
            selectedFilter = selectedFilter,
            onFilterClick = onFilterClick,
            onArtistSongClicked = onArtistSongClicked,
            onMoreSongsClicked = onMoreSongsClicked,
            onAlbumClicked = onAlbumClicked,
            onMoreAlbumsClicked = onMoreAlbumsClicked,
            artistSongs = artistSongs,
            artistAlbums = artistAlbums,
            onOverflowItemClicked = onOverflowItemClicked
        )
    }
}
