/*
 * Renders artist video lessons inside the shared video-lessons tab layout, which supplies search
 * handling and a bottom banner slot. Each lesson becomes a horizontally padded item keyed by its
 * id, so rows keep their identity when the list changes.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun VideoLessonsContent(
    videoLessons: List<ArtistVideoLesson>,
    onVideoLessonClicked: (ArtistVideoLesson) -> Unit,
    onSearchValueChanged: (String) -> Unit,
    showSearch: Boolean,
    searchEnabled: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
) {

    // The trailing lambda receives the banner composable and builds the list rows.
    BaseTabContentVideoLessons(
        onSearchValueChanged = onSearchValueChanged,
        showSearch = showSearch,
        searchEnabled = searchEnabled
    ) { bottomBanner ->

        items(
            count = videoLessons.size,
            key = { videoLessons[it].id },
        ) { index ->

            VideoLessonItem(
                videoLesson = videoLessons[index],
                onClick = onVideoLessonClicked,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // The banner follows the last item once loading is done without errors
            if (index == videoLessons.lastIndex && !isLoading && !hasError) {
                // With an empty list, lastIndex is -1 and no index matches it, so no banner is
                // drawn.
                bottomBanner()
            }
        }
    }
}
