package unnamed

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument

import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.presentation.screens.mylists.MyListsViewModel

/**
 * Hosts the whole My Lists navigation graph inside one bottom-sheet host, so dialogs and sheets
 * share a single nav controller.
 */
object MyListsScreen {

    /**
     * The opt-in is needed because AnimatedNavHost is used below.
     */
    @ExperimentalAnimationApi
    @Composable
    fun Screen(
        onCardClick: () -> Unit,
        onIncreaseLimitClick: () -> Unit,
        onFixedListClick: (FixedListType, SongListApiV2Entity) -> Unit,
        onCreatedListClick: (SongListApiV2Entity) -> Unit,
        showLimitWarningToast: (limitType: ListLimitType, isPro: Boolean) -> Unit,
        showLimitInstantReachedToast: (limitType: ListLimitType, isPro: Boolean) -> Unit,
        onCreateListActivity: (SongListApiV2Entity) -> Unit,
        viewModel: MyListsViewModel
    ) {
        val sheetState = rememberBottomSheetState()
        // Built from the same sheetState passed to BottomSheetHost below, so bottomSheet
        // destinations and the host work on one sheet.
        val navController = rememberNavController(sheetState)
        // Only the top corners are rounded, because the sheet rises from the bottom edge.
        val cornerRadius = 12.dp

        BottomSheetHost(
            state = sheetState,
            shape = RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius
            )
        ) {
            AnimatedNavHost(
                navController = navController,
                startDestination = MyListsRoutes.Lists()
            ) {
                composable(
                    route = MyListsRoutes.Lists()
                ) {
                    MyListsScreen(
                        navController,
                        onCardClick,
                        onIncreaseLimitClick,
                        onFixedListClick,
                        onCreatedListClick,
                        showLimitWarningToast,
                        showLimitInstantReachedToast,
                        viewModel
                    )
                }

                bottomSheet(
                    route = MyListsRoutes.BottomSheet(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    val backStackEntry = navController.currentBackStackEntry
                    // toBooleanStrictOrNull accepts only "true" or "false" exactly. Any other
                    // value, or a missing one, gives null, which VisibilitySheet receives as an
                    // unknown visibility.
                    val isPublic = backStackEntry.getIsPublic()?.toBooleanStrictOrNull()
                    // A missing id falls back to 0L, so updateIsPublic is still called, with 0,
                    // instead of being skipped.
                    val songListId = backStackEntry.getSongListId() ?: 0L
                    VisibilitySheet(
                        isPublic = isPublic,
                        onVisibilitySelected = { isPublic ->
                            navController.popBackStack()
                            viewModel.updateIsPublic(songListId, isPublic)
                        }
                    )
                }

                // A literal route with {type} and {pro} path segments. Any navigation to it must
                // fill both segments or it will not match.
                dialog("LimitReachedDialog/{type}/{pro}") {
                    LimitReachedDialog(navController = navController)
                }
                dialog(MyListsRoutes.SongListSettings()) {
                    NewListDialog(
                        navController = navController,
                        showLimitWarningToast = showLimitWarningToast,
                        showLimitInstantReachedToast = showLimitInstantReachedToast,
                        onCreateListActivity = onCreateListActivity,
                        rename = false
                    )
                }
                dialog(
                    MyListsRoutes.SyncList(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    val backStackEntry = navController.currentBackStackEntry
                    val listName = backStackEntry.getListName().orEmpty()
                    // As with the other list routes, a missing id falls back to 0L and is passed
                    // on as currentId.
                    val listItemId = backStackEntry.getSongListId() ?: 0L
                    RenameListDialog(
                        navController = navController,
                        listName = listName,
                        currentId = listItemId,
                        onRenameClick = viewModel::loadData
                    )
                }
                dialog(MyListsRoutes.LogoutConfirm()) {
                    val args = it.arguments
                    // The non-strict toBoolean gives true only for "true", ignoring case. Anything
                    // else, or a missing argument, gives false and shows the plain logout
                    // confirmation.
                    val hasUnsyncList = args?.getString("hasUnsyncList")?.toBoolean() ?: false
                    ConfirmDialog(
                        navController = navController,
                        title = stringResource(
                            id = if (hasUnsyncList) {
                                R.string.my_lists_logout_warnning_title
                            } else {
                                R.string.my_lists_confirm_logout_title
                            }
                        ),
                        message = stringResource(
                            id = if (hasUnsyncList) {
                                R.string.my_lists_logout_warnning_text
                            } else {
                                R.string.my_lists_confirm_logout_text
                            }
                        ),
                        cancelText = R.string.dialog_cancel_bt,
                        confirmText = R.string.my_lists_logout_warning_confirm,
                        onConfirmClick = {
                            viewModel.logout()
                            navController.popBackStack()
                        }
                    )
                }
                dialog(MyListsRoutes.Support()) {
                    SupportDialog(navController)
                }
                dialog(
                    MyListsRoutes.DeleteSong(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    val backStackEntry = navController.currentBackStackEntry
                    val listName = backStackEntry.getListName().orEmpty()
                    val songListId = backStackEntry.getSongListId() ?: 0L
                    ConfirmDialog(
                        navController = navController,
                        title = listName,
                        message = stringResource(id = R.string.my_lists_song_list_delete_message),
                        cancelText = R.string.no,
                        confirmText = R.string.yes,
                        onConfirmClick = {
                            viewModel.deleteSong(songListId)
                        },
                    )
                }
                dialog(
                    MyListsRoutes.ClearList(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    val backStackEntry = navController.currentBackStackEntry
                    val listName = backStackEntry.getListName().orEmpty()
                    val songListId = backStackEntry.getSongListId() ?: 0L
                    ConfirmDialog(
                        navController = navController,
                        title = listName,
                        message = stringResource(id = R.string.dialog_clear_list_message),
                        cancelText = R.string.no,
                        confirmText = R.string.yes,
                        onConfirmClick = {
                            viewModel.clearList(songListId)
                        }
                    )
                }
                bottomSheet(
                    route = MyListsRoutes.Details(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    val backStackEntry = navController.currentBackStackEntry
                    // Unlike the other routes, this reads songListId straight from the typed Long
                    // argument. Bundle.getLong yields 0 when the key is absent, and ?: 0L covers a
                    // null entry or bundle.
                    val listId = backStackEntry?.arguments?.getLong("songListId") ?: 0L
                    val listName = backStackEntry.getListName() ?: ""
                    // A non-numeric or missing id becomes null rather than 0, so listCifraClubId
                    // can mean "none".
                    val cifraClubId = backStackEntry.getCifraClubId()?.toLongOrNull()
                    SongListDetailsScreen(
                        navController = navController,
                        listId = listId,
                        listCifraClubId = cifraClubId,
                        listName = listName,
                    )
                }
            }
        }
    }
}
