/*
 * Reads navigation arguments from a back-stack entry by fixed keys, returning null when the entry
 * or its arguments bundle is missing.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

object BackStackArgs {
    fun getListName(entry: NavBackStackEntry?): String? = entry?.arguments?.getString("list_name")

    fun getIsPublic(entry: NavBackStackEntry?): String? = entry?.arguments?.getString("is_public")

    /**
     * Bundle.getLong returns 0 when the key is absent, so a present bundle never gives null here.
     */
    fun getSongListId(entry: NavBackStackEntry?): Long? = entry?.arguments?.getLong("songListId")

    fun getCifraClubId(entry: NavBackStackEntry?): String? =
        entry?.arguments?.getString("id_cifra_club")
}
