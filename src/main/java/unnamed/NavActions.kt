/*
 * Wraps a NavController bound to one back-stack entry, so a navigation can be skipped unless that
 * entry is resumed. Back-stack pops pass straight through to the controller.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavActions(navController: NavController, navBackStackEntry: NavBackStackEntry) :
    Navigator2 {
    private val navBackStackEntry: NavBackStackEntry
    private val navController: NavController

    init {
        this.navController = navController
        this.navBackStackEntry = navBackStackEntry
    }

    override fun navigate(route: String, requireResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) {
        // With requireResumed, a call made while the entry is not RESUMED, for example while
        // paused or mid-transition, is dropped silently rather than queued.
        if (requireResumed) {
            val lifecycleState: Lifecycle.State = navBackStackEntry.lifecycle.currentState
            if (lifecycleState !== Lifecycle.State.RESUMED) {
                return
            }
        }
        navController.navigate(route, builder)
    }


    /**
     * Returns the controller's result, which is false when nothing was popped.
     */
    @MainThread
    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    @MainThread
    override fun popBackStack(
        route: String, inclusive: Boolean,
        saveState: Boolean
    ): Boolean {
        return navController.popBackStack(route, inclusive, saveState)
    }


}
