/*
 * Renders an artist's song list as rows inside BaseTabContentWithBanner, which receives the search
 * callbacks and supplies the inline and bottom banner slots placed between the rows.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

@Composable
fun ArtistSongsContent(
    songsPrefixed: List<AlphabeticalSong>,
    @StringRes searchHintResId: Int,
    onSearchValueChanged: (String) -> Unit,
    onArtistSongClicked: (ArtistSong) -> Unit,
    selectedFilter: TextInstrument,
    hideBanners: Boolean,
    isPremium: Boolean,
    showSearch: Boolean,
    onOverflowItemClicked: (ArtistSong) -> Unit
) {
    BaseTabContentWithBanner(
        searchHintResId = searchHintResId,
        onSearchValueChanged = onSearchValueChanged,
        showSearch = showSearch
    ) { bannerComponent, bottomBanner ->

        val lastIndex = songsPrefixed.lastIndex
        itemsIndexed(songsPrefixed) { index, songPrefixed ->

            // The banner goes before the third song
            if (!hideBanners && index == 2 && !isPremium) {
                // index == 2 emits the banner inside the third item, above its row, so a list of
                // fewer than three songs gets no inline banner.
                bannerComponent()
            }

            // The overflow lambda captures this row's song, so the caller receives that ArtistSong
            // rather than a bare click.
            ArtistSongRow(
                songPrefixed.artistSong,
                songPrefixed.letter,
                onArtistSongClicked,
                onOverflowItemClicked = { onOverflowItemClicked(songPrefixed.artistSong) },
                selectedFilter = selectedFilter
            )

            // The bottom banner follows the last row under the same not-hidden, not-premium rule;
            // an empty list runs no item, so it never shows.
            if (lastIndex == index && (!hideBanners && !isPremium)) {
                bottomBanner()
            }
        }
    }
}
