package unnamed

import androidx.navigation.NavBackStackEntry

/** A song route's arguments, read from its back-stack entry (null when absent). */
object SongArgs {
    fun NavBackStackEntry?.getArtistDns(): String? = this?.arguments?.getString("artistDns")

    fun NavBackStackEntry?.getSongDns(): String? = this?.arguments?.getString("songDns")

    fun NavBackStackEntry?.getFilter(): String? = this?.arguments?.getString("filter")
}
