/*
 * Navigation destination whose onBackStackEntry hook does nothing unless overridden.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

interface NavigationListener : NavDestination2<Unit>, NavRouteData {
    fun onBackStackEntry(navBackStackEntry: NavBackStackEntry) {}
}
