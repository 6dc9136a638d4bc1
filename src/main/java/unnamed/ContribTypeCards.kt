/*
 * Draws the contribution-type picker in two forms: full-width rows, or a grid of cards with a set
 * number of columns. A header with a title and body text goes with them. Both forms take the same
 * list of Instrument2 and pass the tapped item to onClickCard. Each item supplies its own image
 * and string resource ids, and all colours come from AppColors.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R

@Composable
fun ContribTypeCards(
    contribTypeList: List<Instrument2>,
    onClickCard: (Instrument2) -> Unit,
) {
    // Emitted straight into the caller's layout with no wrapping container, so the spacer and rows
    // stack however the caller arranges them.
    Spacer(Modifier.height(16.dp))
    for (contribType in contribTypeList) {
        // Each row is 56dp tall. Because clickable comes before padding, the tap target includes
        // the 16dp side padding.
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(onClick = { onClickCard(contribType) })
                .padding(horizontal = 16.dp))
        {
            // Stacks a 24dp circle behind a 20dp icon, which leaves a 2dp ring of background on
            // each side.
            Box(contentAlignment = Alignment.Center) {
                Box(Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(AppColors.iconBackground()))
                // No content description, because the text label next to it names the type.
                Image(painter = painterResource(contribType.imageId),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Inside)
            }
            Text(stringResource(contribType.stringId),
                style = TextStyle(
                    color = AppColors.titleText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ))
        }
    }
}

/** The start screen's title and what a contribution is. */
@Composable
fun ContribHeader(modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.contrib_header_title),
            style = TextStyle(color = AppColors.titleText(), fontSize = 20.sp, fontWeight = FontWeight.Bold))
        Text(stringResource(R.string.contrib_header_text), style = TextStyle(color = AppColors.body(), fontSize = 14.sp))
    }
}

/** The contribution types as tappable cards, [numberOfColumns] to a row. */
@Composable
fun ContribTypeGrid(numberOfColumns: Int, contribTypeList: List<Instrument2>, onClickCard: (Instrument2) -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // chunked splits the list into rows of numberOfColumns items; with 5 types and 2 columns
        // the rows hold 2, 2 and 1. A column count of zero or less makes chunked throw.
        for (row in contribTypeList.chunked(numberOfColumns)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (contribType in row) {
                    // weight(1f) gives each cell an equal share of the row width.
                    Column(
                        Modifier.weight(1f).height(96.dp).clip(RoundedCornerShape(8.dp))
                            .background(AppColors.iconBackground()).clickable { onClickCard(contribType) }.padding(12.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Image(painterResource(contribType.imageId), contentDescription = null, modifier = Modifier.size(32.dp))
                        Text(stringResource(contribType.stringId),
                            style = TextStyle(color = AppColors.titleText(), fontSize = 16.sp, fontWeight = FontWeight.Bold))
                    }
                }
                // Pads a short last row with empty weighted spacers so its cells keep the same
                // width as cells in full rows; with 3 columns and 1 item, two spacers are added.
                repeat(numberOfColumns - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
