package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

/**
 * Each subclass fixes its tab title through titleRes and draws its own body in Content.
 */
sealed class ArtistSongsSection(@StringRes val titleRes: Int) {
    class AlphabeticalSection(
        val songs: List<PrefixedSong>?,
        val isUserPro: Boolean,
        val isAccessibilityManagerEnabled: Boolean,
        val selectedFilter: TextInstrument,
        val onSearchValueChanged: (String?) -> Unit,
        val onArtistSongClicked: (ArtistSong) -> Unit,
        val onOverflowItemClicked: (ArtistSong) -> Unit
    ) : ArtistSongsSection(R.string.alphabetical_order) {
        @Composable
        override fun Content() {
            // A null list renders as empty and not loading, while an empty list counts as still
            // loading. For example, null gives isLoading false, and emptyList() gives isLoading
            // true.
            ArtistSongsContent(
                songs = songs ?: emptyList(),
                adId = R.string.admob_id_artist_show_more_songs_banner_320x50,
                onSearchChanged = onSearchValueChanged,
                onSongClick = onArtistSongClicked,
                filter = selectedFilter,
                isUserPro = isUserPro,
                isAccessibilityManagerEnabled = isAccessibilityManagerEnabled,
                isLoading = songs?.isEmpty() ?: false,
                onOverflowItemClicked = onOverflowItemClicked
            )
        }
    }

    /**
     * Wired the same as AlphabeticalSection, with the same banner ad id; only the title differs.
     */
    class MostAccessedSection(
        val songs: List<PrefixedSong>?,
        val isUserPro: Boolean,
        val isAccessibilityManagerEnabled: Boolean,
        val selectedFilter: TextInstrument,
        val onSearchValueChanged: (String?) -> Unit,
        val onArtistSongClicked: (ArtistSong) -> Unit,
        val onOverflowItemClicked: (ArtistSong) -> Unit
    ) : ArtistSongsSection(R.string.most_accessed) {
        @Composable
        override fun Content() {
            ArtistSongsContent(
                songs = songs ?: emptyList(),
                adId = R.string.admob_id_artist_show_more_songs_banner_320x50,
                onSearchChanged = onSearchValueChanged,
                onSongClick = onArtistSongClicked,
                filter = selectedFilter,
                isUserPro = isUserPro,
                isAccessibilityManagerEnabled = isAccessibilityManagerEnabled,
                isLoading = songs?.isEmpty() ?: false,
                onOverflowItemClicked = onOverflowItemClicked
            )
        }
    }

    class VideoLessonsSection(
        val videoLessons: List<ArtistVideoLesson>?,
        val onVideoLessonClick: (ArtistVideoLesson) -> Unit,
        val isAccessibilityManagerEnabled: Boolean,
        val isSmall: Boolean,
        val isUserPro: Boolean,
        val onSearchValueChanged: (String?) -> Unit
    ) : ArtistSongsSection(R.string.video_lessons) {
        @Composable
        override fun Content() {
            // Follows the same null versus empty rule as the song sections: empty shows loading,
            // null does not.
            VideoLessonsContent(
                videoLessons = videoLessons ?: emptyList(),
                onVideoLessonClick = onVideoLessonClick,
                onSearchChanged = onSearchValueChanged,
                isLoading = videoLessons?.isEmpty() ?: false,
                isSmall = isSmall,
                isUserPro = isUserPro,
                isAccessibilityManagerEnabled = isAccessibilityManagerEnabled,
            )
        }
    }

    @Composable
    abstract fun Content()
}
