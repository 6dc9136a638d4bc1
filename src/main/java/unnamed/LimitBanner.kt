/*
 * Shows a limit banner in one of three layouts, picked in order: an empty-state message with the
 * counter, a bare counter when the limit is hit on a non-pro account, or else a bordered card. The
 * first matching case wins, so showEmptyState overrides isMaxed and isPro. In the card, a tap
 * calls onIncreaseLimitClick only while not maxed, and the bold increase-limit text appears only
 * then too. Example: isMaxed=true, isPro=true skips the bare counter and draws the card with the
 * counter centred and no tap action.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

@Composable
fun LimitBanner(
    count: Int,
    limit: Int,
    limitType: ListLimitType,
    isMaxed: Boolean,
    showCount: Boolean,
    showEmptyState: Boolean = false,
    onIncreaseLimitClick: () -> Unit,
    isPro: Boolean = false
) {
    // This padding is shared only by the empty-state and bare-counter layouts; the card builds its
    // own chain with full width and a 40dp height.
    val modifier = Modifier.padding(horizontal = 16.dp)

    when {
        showEmptyState -> {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weight takes the row's spare width, pushing the counter to the right edge.
                Text(
                    stringResource(id = R.string.empty_lists),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = AppColors.textColor()
                    )
                )

                LimitCounterText(count, limit, limitType, showCount)
            }
        }

        // Pro accounts never reach this case, so a maxed pro user still gets the card layout.
        isMaxed && !isPro -> {
            Box(
                modifier,
                contentAlignment = Alignment.TopStart
            ) {
                LimitCounterText(count, limit, limitType, showCount)
            }
        }

        else -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, AppColors.borderColor())
            ) {
                // The click is disabled rather than removed, so the row keeps its padding and
                // layout when maxed.
                Row(
                    modifier = Modifier
                        .clickable(enabled = !isMaxed, onClick = onIncreaseLimitClick)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = if (isPro && isMaxed)
                        Arrangement.Center
                    else
                        Arrangement.SpaceBetween
                ) {
                    LimitCounterText(count, limit, limitType, showCount)

                    // Returning from the Row lambda skips the increase-limit text, leaving only
                    // the counter.
                    if (isMaxed) return@Row

                    Text(
                        stringResource(id = R.string.increase_limit),
                        style = TextStyle(
                            color = AppColors.accentColor(),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}
