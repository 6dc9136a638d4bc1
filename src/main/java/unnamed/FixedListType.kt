package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

/** The fixed lists shown above the user's own lists on the Lists tab, each with its icon and title. */
enum class FixedListType(@DrawableRes val drawableId: Int, @StringRes val titleId: Int) {
    FAVORITES(R.drawable.ic_list_favorites, R.string.my_lists_my_favorite),
    RECENT(R.drawable.ic_list_recent, R.string.my_lists_my_recent_songs),
    CAN_PLAY(R.drawable.ic_list_can_play, R.string.my_lists_can_play),
    WILL_PLAY(R.drawable.ic_list_will_play, R.string.my_lists_cant_play)
}
