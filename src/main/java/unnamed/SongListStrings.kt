package unnamed

import com.fennenex.cifraclub.R

/** The names shown for the fixed lists. */
object SongListStrings {
    @JvmField val FAVORITE_NAME_RES = R.string.my_lists_my_favorite
    @JvmField val MOST_RECENT_NAME_RES = R.string.my_lists_my_recent_songs
    @JvmField val CAN_PLAY_NAME_RES = R.string.my_lists_can_play
    @JvmField val CANT_PLAY_NAME_RES = R.string.my_lists_cant_play
}
