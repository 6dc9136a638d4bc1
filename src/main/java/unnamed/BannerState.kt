package unnamed

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.fennenex.cifraclub.R

/** The manage-subscription screen's state: the plan's icon and text and the store's answer. */
data class BannerState(val status: BannerStatus? = null, val iconId: Int? = null, val textId: Int = 0)

/** A subscription's state as the store tells it, with its dot colour and label. */
enum class BannerStatus(val color: Color, @StringRes val status: Int) {
    ACTIVE(Color(0xFF2CAF46), R.string.subscription_status_active),
    CANCEL(Color(0xFFF64444), R.string.subscription_status_cancel)
}
