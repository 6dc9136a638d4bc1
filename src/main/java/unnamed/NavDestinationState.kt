package unnamed

import androidx.compose.runtime.Immutable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** NavDestinationState
 * What a navigation destination can reach: its back stack entry, route state,
 * arguments, destination context and the NavController.
 */
@Immutable
interface NavDestinationState<out T : Any> {
    val routeState: RouteState
    val flow: NavDestinationContext<T>
    val navController: NavController
    /**
     * arguments and backStackEntry are nullable, so a destination must handle their absence.
     */
    val arguments: T?
    val backStackEntry: NavBackStackEntry?
}
