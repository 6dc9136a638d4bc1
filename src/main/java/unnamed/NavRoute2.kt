/*
 * Closed set of three singleton routes, each holding a fixed route string.
 */
package unnamed

sealed class NavRoute2(val route: String) {

    object SearchSongsToAddRoute : NavRoute2("/listSearchSongsToAdd")

    object ProgressDialogRoute : NavRoute2("/progressDialog")

    object LimitReachedDialogRoute : NavRoute2("/limitReachedDialog")

}
