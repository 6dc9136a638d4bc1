/*
 * Reads the filter, artistDns and songDns strings from a back stack entry's arguments; a null
 * entry, a null bundle or a missing key yields null.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

internal object NavArgsExtractor {
    fun getFilter(navBackStackEntry: NavBackStackEntry?): String? {
        return navBackStackEntry?.arguments?.getString("filter")
    }
    fun getArtistDns(navBackStackEntry: NavBackStackEntry?): String? {
        return navBackStackEntry?.arguments?.getString("artistDns")
    }
    fun getSongDns(navBackStackEntry: NavBackStackEntry?): String? {
        return navBackStackEntry?.arguments?.getString("songDns")
    }
}
