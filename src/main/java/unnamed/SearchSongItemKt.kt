/*
 * Renders one song search result as a Compose row with three parts: a rounded avatar, the title
 * and artist, and a trailing status icon or label. statusDisplay maps the result's
 * SearchItemStatus to the colors and optional icon the row uses. IN_LIST results are also dimmed
 * and not clickable.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.addtolist.components.SearchSongViewModel

/**
 * model defaults to a Hilt-provided SearchSongViewModel and is used here only for the artist image
 * base URL; onClick receives the same cifra the row displays.
 */
@Composable
fun SearchSongItem(
    onClick: (CifraSearchResult) -> Unit,
    cifra: CifraSearchResult,
    model: SearchSongViewModel = hiltViewModel()
) {
    val display = statusDisplay(cifra.searchItemStatus)
    Row(
        modifier = Modifier
            .clickable(enabled = cifra.searchItemStatus != SearchItemStatus.IN_LIST, onClick = {
                onClick.invoke(
                    cifra
                )
            })
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .padding()
            .height(72.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three corners are rounded at 20dp and the bottom-start one at 8dp; alpha halves for
        // IN_LIST, matching the disabled click above.
        Card(
            shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 8.dp),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(40.dp)
                .alpha(if (cifra.searchItemStatus == SearchItemStatus.IN_LIST) 0.5f else 1.0f)
        ) {
            // Image loader taken from the composition
            val imageLoader = ik2.c(yd3.a())
            // Request for the artist image, cross-faded and filling its bounds
            val imageRequest = rk2.a(LocalContext.current).d(model.buildArtistImageUrl() + cifra.imagePath)
            // The image URL above is the base URL and imagePath joined by plain concatenation, so
            // any separator must already be in one of the two strings.
            imageRequest.c(true)
            imageRequest.n(eb5.FILL)
            // Avatar shown behind the remote image
            Box(
                modifier = Modifier
                    .background(color = AppColors.imageBackground)
                    .fillMaxSize()
            ) {
                // Card stacks its children, so this box is drawn first and the avatar stays
                // visible beneath the remote image until that image paints over it.
                Image(
                    painter = painterResource(id = R.drawable.ic_avatar),
                    contentDescription = null
                )
            }
            // Cropped to fill the 40dp card, using the finished request and the loader obtained
            // above.
            Image(
                painter = lk2.d(imageRequest.a(), imageLoader, kk2.a.b_3),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // weight(1f) gives this column all width left between the avatar and the trailing element,
        // so long titles ellipsize instead of pushing that element off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For IN_LIST, the title and artist share the statusInList color.
            Text(
                text = cifra.title,
                style = TextStyle(color = display.titleColor, fontSize = 16.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = cifra.artist,
                color = display.artistColor,
                style = TextStyle(fontSize = 14.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // icon is null only for IN_LIST, so this branch serves ADDED and REMOVED, and the else
        // branch shows the already-in-list label.
        if (display.icon != null) {
            Image(
                painter = painterResource(id = display.icon),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        } else {
            Text(
                text = stringResource(id = R.string.my_lists_song_already_in_list),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(color = AppColors.statusText, fontSize = 14.sp)
            )
        }
    }
}

/**
 * The when has no else branch, so a new SearchItemStatus value must be mapped here before it
 * compiles; ADDED and REMOVED share colors and differ only by icon.
 */
fun statusDisplay(searchItemStatus: SearchItemStatus): StatusDisplay = when (searchItemStatus) {
    SearchItemStatus.ADDED -> StatusDisplay(
        titleColor = AppColors.statusAdded,
        artistColor = AppColors.statusText,
        icon = R.drawable.ic_adicionar_musica
    )
    SearchItemStatus.REMOVED -> StatusDisplay(
        titleColor = AppColors.statusAdded,
        artistColor = AppColors.statusText,
        icon = R.drawable.ic_check_circular
    )
    SearchItemStatus.IN_LIST -> StatusDisplay(
        titleColor = AppColors.statusInList,
        artistColor = AppColors.statusInList,
        icon = null
    )
}
