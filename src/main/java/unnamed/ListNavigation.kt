/*
 * Composable that shows a one-option menu to switch between the playlist and song views of a list.
 * isPlaylist picks the icon, the label and the target route, and a null value counts as false.
 * isFavoriteSong only picks the favorite variant of the icon. A click pops the current back stack
 * entry before navigating, so the new screen replaces the current one instead of stacking on top
 * of it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

@Composable
fun ListNavigationBar(navController: NavController, listName: String?, isPlaylist: Boolean?, isFavoriteSong: Boolean) {
    OptionsMenu.showOptions(
        listOf(
            MenuOption(
                iconId = if (isPlaylist == true) {
                    if (isFavoriteSong) DrawableIds.playlistFavoriteIcon else DrawableIds.playlistIcon
                } else {
                    if (isFavoriteSong) DrawableIds.songFavoriteIcon else DrawableIds.songIcon
                },
                text = stringResource(if (isPlaylist == true) StringIds.playlistOptionText else StringIds.songOptionText),
                onClick = {
                    navController.popBackStack()
                    if (isPlaylist == true) {
                        val route = NavRoutes.Playlist.withArg(listName)
                        navController.navigate(route)
                    } else {
                        val route = NavRoutes.Song.withArg(listName)
                        navController.navigate(route)
                    }
                }
            )
        ),
        OptionsMenuStyle.defaultStyle()
    )
}
