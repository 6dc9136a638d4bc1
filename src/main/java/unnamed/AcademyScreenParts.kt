package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R
import kotlinx.coroutines.delay

/** Sizes of the academy tab, which change with tablets and the language warning. */
data class AcademyMetrics(
    val logoWidth: Dp,
    val logoHeight: Dp,
    val cardWidth: Dp,
    val cardHeight: Dp,
    val descriptionBottomSpacing: Dp,
    val titleFontSize: TextUnit,
    val descriptionFontSize: TextUnit = 16.sp,
    val descriptionLineHeight: TextUnit = 22.sp,
    val backgroundHeightPercent: Float = 0.35f,
    val buttonHeight: Dp = 48.dp,
)

/** The system bars' insets, as the screens read them. */
class AppInsets {
    val statusBars: WindowInsets @Composable get() = WindowInsets.statusBars
}

val LocalInsets = staticCompositionLocalOf { AppInsets() }

@Composable
fun rememberInsetsPadding(insets: WindowInsets, top: Boolean = false): PaddingValues =
    PaddingValues(top = if (top) insets.asPaddingValues().calculateTopPadding() else 0.dp)

/** A row that scrolls by itself: scrollSpeed pixels every scrollDelay milliseconds, round and round. */
@Composable
fun <T> AutoScrollingLazyRow(
    items: List<T>,
    modifier: Modifier = Modifier,
    scrollSpeed: Float,
    scrollDelay: Long,
    content: @Composable (T) -> Unit,
) {
    val state = rememberLazyListState()
    LazyRow(state = state, modifier = modifier) {
        items(if (items.isEmpty()) emptyList() else List(items.size * 100) { items[it % items.size] }) { content(it) }
    }
    LaunchedEffect(items, scrollSpeed, scrollDelay) {
        while (items.isNotEmpty()) {
            delay(scrollDelay.coerceAtLeast(1))
            state.scrollBy(scrollSpeed)
        }
    }
}

@Composable
fun CourseItem(isCentered: Boolean, course: InstructorType, width: Dp, height: Dp) {
    Box(
        modifier = Modifier.padding(horizontal = if (isCentered) 8.dp else 4.dp).size(width, height)
            .clip(RoundedCornerShape(12.dp)).background(course.color)
    ) {
        Image(painterResource(course.image), contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        Text(
            stringResource(course.text), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp,
            modifier = Modifier.align(Alignment.BottomStart).padding(8.dp)
        )
    }
}

@Composable
fun AcademyTitle(fontSize: TextUnit, textAlign: TextAlign) =
    Text(stringResource(R.string.academy_title), fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = textAlign)

@Composable
fun AcademyDescription(fontSize: TextUnit, lineHeight: TextUnit, textAlign: TextAlign) =
    Text(stringResource(R.string.academy_description), fontSize = fontSize, lineHeight = lineHeight, textAlign = textAlign)

@Composable
fun AcademyLanguageWarning(text: String) = Text(text, fontSize = 12.sp, color = Color(0xFF6B7280))
