/*
 * Builds a navigation graph for searching songs to add: the search content is the start
 * destination, and a progress dialog and a limit-reached dialog are registered as dialog
 * destinations. Every destination gets the same controller, and the destinations that take a view
 * model get the same one.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddViewModel

@Composable
internal fun ListSearchSongsToAddScreen(
    viewModel: ListSearchSongsToAddViewModel,
    onComplete: () -> Unit,
    applyLimitState: (LimitState) -> Unit,
    dismissAllToasts: () -> Unit,
) {
    // Remembered so the controller and its back stack survive recomposition; a new one each pass
    // would reset to the start route.
    val NavHostController = rememberNavController()

    androidx.navigation.compose.NavHost(
        navController = NavHostController,
        startDestination = ListSearchSongsToAddRoutes.SearchSongsToAddRoute.route
    ) {
        composable(ListSearchSongsToAddRoutes.SearchSongsToAddRoute.route) {
            ListSearchSongsToAddContent(
                viewModel = viewModel,
                onBack = onComplete,
                onChangeLimitState = applyLimitState,
                navController = NavHostController,
                onSearchPress = dismissAllToasts
            )
        }

        dialog(ListSearchSongsToAddRoutes.ProgressDialogRoute.route) {
            ProgressDialog(
                viewModel = viewModel,
                navController = NavHostController
            )
        }

        dialog(ListSearchSongsToAddRoutes.LimitReachedDialogRoute.route) {
            LimitReachedDialog(
                navController = NavHostController
            )
        }
    }
}
