/*
 * Composable list row for one ArtistVideoLesson: a fixed-size thumbnail with a duration badge on
 * top, then the title and a subtitle made of the formatted view count and the version label. The
 * whole row is clickable and passes the same lesson back through onClick. Values are read straight
 * from the lesson on each composition, and the view count is formatted by the formatter that
 * AppTheme supplies through a composition local.
 */
package unnamed

import android.text.format.DateUtils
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun VideoLessonItem(
    videoLesson: ArtistVideoLesson,
    onClick: (ArtistVideoLesson) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read from the composition, so the view count follows whatever formatter the enclosing
    // AppTheme provides.
    val formatter = AppTheme.localFormatterHelper.current

    // clickable comes before the caller's modifier and the 8dp vertical padding, so the touch area
    // includes that padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable { onClick(videoLesson) }
            .then(modifier.fillMaxWidth().padding(vertical = 8.dp))
    ) {
        // The thumbnail box is fixed at 100×56 dp; only the badge below overrides the TopStart
        // alignment.
        Box(modifier = Modifier.height(56.dp).width(100.dp), contentAlignment = Alignment.TopStart) {
            Surface(shape = RoundedCornerShape(8.dp)) {
                // Crop scales the image to cover the whole box and trims whatever overflows the
                // rounded corners.
                RemoteImage(
                    model = videoLesson.thumbUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = {
                        ImageSpacerBox(
                            size = 30.dp,
                            innerPadding = PaddingValues(start = 11.25.dp, top = 9.75.dp, end = 9.75.dp, bottom = 9.75.dp),
                            drawableResId = R.drawable.ic_video
                        )
                    }
                )
            }

            // Declared after the thumbnail, so it draws on top; the 4dp padding insets it from the
            // bottom-right corner.
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = AppColors.primary(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
            ) {
                // formatElapsedTime takes seconds, for example 125 gives "02:05" and 3725 gives
                // "1:02:05".
                Text(
                    text = DateUtils.formatElapsedTime(videoLesson.videoDuration.toLong()),
                    color = Color.White,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
                )
            }
        }

        Spacer(Modifier.width(16.dp))

        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // Long titles stop at two lines and end in an ellipsis.
            Text(
                text = videoLesson.videoTitle,
                color = AppColors.primary(),
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Spacer(Modifier.height(2.dp))

            // The format string gets two arguments in order: the formatted view count, then the
            // version label. String.format uses the default locale.
            Text(
                text = String.format(
                    stringResource(R.string.video_lessons_subtitle),
                    formatter.format2(videoLesson.viewCount),
                    videoLesson.versionLabel
                ),
                color = AppColors.secondaryText(),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
