/*
 * Draws one tappable song row in an artist's song list: a prefix label, the song title with an
 * optional verified badge, an optional video-lesson line and a trailing overflow button.
 * ArtistSongRow decides whether to show the video-lesson line from the selected TextInstrument
 * filter. It lays out the text block beside the fixed-width button and leaves title styling to
 * SongTitle. Taps on the row body report the song through onItemClicked, while the overflow button
 * calls onOverflowItemClicked with no argument.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong

@Composable
fun ArtistSongRow(
    song: ArtistSong,
    prefix: String,
    onItemClicked: (ArtistSong) -> Unit,
    onOverflowItemClicked: () -> Unit,
    selectedFilter: TextInstrument,
) {
    // Recomputed only when song or filter changes. With All, any positive videoLessons count shows
    // the line. With Single, the chosen instrument must appear in videoLessonsInstruments, and a
    // null list counts as empty, so it yields false.
    val hasVideoLesson = remember(song, selectedFilter) {
        when (selectedFilter) {
            is TextInstrument.All -> song.videoLessons > 0
            is TextInstrument.Single -> selectedFilter.instrument in (song.videoLessonsInstruments ?: emptyList())
        }
    }

    // The whole 72dp row is the click target for onItemClicked. The 20dp start padding comes after
    // clickable, so it sits inside the clickable area and the ripple spans the full width.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable { onItemClicked.invoke(song) }
            .fillMaxWidth()
            .padding(start = 20.dp)
            .height(72.dp)
    ) {
        // Weight 1 gives the text block all the width left after the 64dp overflow button, so long
        // titles cannot push the button off screen.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // With a blank prefix the trimmed song name is drawn transparent, keeping the
            // baseline alignment of the column next to it.
            Text(
                text = prefix.ifBlank { song.name.trim().uppercase() },
                color = if (prefix.isBlank()) {
                    Color.Transparent
                } else {
                    AppColors.textPrimary()
                },
                fontSize = 16.sp,
                modifier = Modifier.alignByBaseline(),
                textAlign = TextAlign.Left,
            )
            Column(
                modifier = Modifier.alignByBaseline(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // fill = false lets the title take only the width it needs, up to the
                    // remaining space, so a long name ellipsizes on one line while the verified
                    // badge stays right after it.
                    SongTitle(
                        text = song.name,
                        modifier = Modifier.weight(1f, fill = false),
                        maxLines = 1,
                    )
                    if (song.isVerified) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_selo_verificado),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                        )
                    }
                }

                if (hasVideoLesson) {
                    VideoLessonRow()
                }
            }
        }

        MoreOptionsButton(
            modifier = Modifier
                .fillMaxHeight()
                .width(64.dp),
            onClick = onOverflowItemClicked,
        )
    }
}

@Composable
private fun SongTitle(text: String, maxLines: Int, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = AppColors.songTitle(),
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        modifier = modifier
    )
}
