/*
 * Describes a typed navigation destination: implementers supply a route pattern, decode a back
 * stack entry into T and render content, while the type, arguments and deep links fall back to
 * fixed defaults.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink

interface NavDestination2<T> : RouteProvider {

    fun getType(): DestinationType = DestinationType.NavArgTypes
    fun decodeEntry(entry: NavBackStackEntry): T
    fun getArguments(): List<NamedNavArgument> = ArrayUtils.emptyList<NamedNavArgument>()
    fun getDeepLinks(): List<NavDeepLink> = ArrayUtils.emptyList<NavDeepLink>()

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    fun routePattern(): String

    @Composable
    fun SetContent(state: NavDestinationState<T>, content: @Composable (TypedStream<T>) -> Unit)

    override fun getRoute(): String
}
