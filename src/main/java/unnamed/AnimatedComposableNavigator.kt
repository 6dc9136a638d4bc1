/*
 * Registers a Navigation destination type whose content is a composable lambda receiving an
 * AnimatedVisibilityScope and the back-stack entry. Navigating pushes each entry onto the
 * navigator state with a transition and sets popping to false. Popping back sets it to true, so
 * observers can tell the direction of the latest back-stack change. Each entry's transition is
 * ended through onTransitionComplete.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@ExperimentalAnimationApi
@Navigator.Name("animatedComposable")
class AnimatedComposableNavigator :
    Navigator<AnimatedComposableNavigator.AnimatedComposableDestination>() {

    /**
     * Compose state, so any composable reading it recomposes when the direction flips between push
     * and pop.
     */
    internal val popping = mutableStateOf(false)

    override fun createDestination(): AnimatedComposableDestination {
        return AnimatedComposableDestination(this) { }
    }

    public override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
        popping.value = false
    }

    public override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean
    ) {
        state.popWithTransition(popUpTo, savedState)
        popping.value = true
    }

    /**
     * Call this once an entry's animation has finished, to end the transition that
     * pushWithTransition or popWithTransition started for that entry.
     */
    public fun onTransitionComplete(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    @ExperimentalAnimationApi
    @NavDestination.ClassType(Composable::class)
    class AnimatedComposableDestination(
        navigator: AnimatedComposableNavigator,
        val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)

    companion object
}
