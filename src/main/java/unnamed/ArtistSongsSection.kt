/*
 * Models the tabs of an artist's song screen as a closed set of sections. Each section holds its
 * data, user flags and callbacks, and draws itself through Content. Each subclass passes its
 * string resource up as the tab title and maps its fields onto a shared content composable,
 * turning a null list into an empty one.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

/**
 * Because the class is sealed, a when over sections can cover all three subclasses without an else
 * branch; titleRes holds the string resource id each subclass passes up.
 */
sealed class ArtistSongsSection(@StringRes val titleRes: Int) {
    /**
     * Lists songs under the alphabetical-order title; a null songs list shows no rows and no
     * search field.
     */
    class AlphabeticalSection(
        val songs: List<AlphabeticalSong>?,
        val isUserPro: Boolean,
        val isAccessibilityManagerEnabled: Boolean,
        val selectedFilter: TextInstrument,
        val onSearchValueChanged: (String) -> Unit,
        val onArtistSongClicked: (ArtistSong) -> Unit,
        val onOverflowItemClicked: (ArtistSong) -> Unit
    ) : ArtistSongsSection(R.string.alphabetical_order) {
        @Composable
        override fun Content() {
            // A null list renders as empty with no search field; a list, even empty, gets one.
            ArtistSongsContent(
                songsPrefixed = songs ?: emptyList(),
                searchHintResId = R.string.search_field_hint,
                onSearchValueChanged = onSearchValueChanged,
                onArtistSongClicked = onArtistSongClicked,
                selectedFilter = selectedFilter,
                hideBanners = isAccessibilityManagerEnabled,
                isPremium = isUserPro,
                showSearch = songs != null,
                onOverflowItemClicked = onOverflowItemClicked
            )
        }
    }

    /**
     * Takes the same fields and makes the same content call as AlphabeticalSection, so only the
     * title differs and any ordering comes from the list passed in.
     */
    class MostAccessedSection(
        val songs: List<AlphabeticalSong>?,
        val isUserPro: Boolean,
        val isAccessibilityManagerEnabled: Boolean,
        val selectedFilter: TextInstrument,
        val onSearchValueChanged: (String) -> Unit,
        val onArtistSongClicked: (ArtistSong) -> Unit,
        val onOverflowItemClicked: (ArtistSong) -> Unit
    ) : ArtistSongsSection(R.string.most_accessed) {
        @Composable
        override fun Content() {
            // When the accessibility manager is enabled, banners are hidden; isUserPro is passed
            // on as the premium flag.
            ArtistSongsContent(
                songsPrefixed = songs ?: emptyList(),
                searchHintResId = R.string.search_field_hint,
                onSearchValueChanged = onSearchValueChanged,
                onArtistSongClicked = onArtistSongClicked,
                selectedFilter = selectedFilter,
                hideBanners = isAccessibilityManagerEnabled,
                isPremium = isUserPro,
                showSearch = songs != null,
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
        val onSearchValueChanged: (String) -> Unit
    ) : ArtistSongsSection(R.string.video_lessons) {
        @Composable
        override fun Content() {
            // A null list gives showSearch false and isLoading false, while an empty non-null list
            // gives true and true, so empty is treated as still loading; hasError is always false
            // here.
            VideoLessonsContent(
                videoLessons = videoLessons ?: emptyList(),
                onVideoLessonClicked = onVideoLessonClick,
                onSearchValueChanged = onSearchValueChanged,
                showSearch = videoLessons != null,
                searchEnabled = true,
                isLoading = videoLessons?.isEmpty() ?: false,
                hasError = false,
            )
        }
    }

    /**
     * Each subclass draws its own tab body, so callers need only the base type to render whichever
     * section is selected.
     */
    @Composable
    abstract fun Content()
}
