/*
 * Maps each route pattern to the content lambda that renders it. A lambda registered for a
 * destination is also copied to every nested destination whose parent is that destination.
 */
package unnamed

import android.annotation.SuppressLint

internal class DestinationRegistry(
    private val engineType: NavEngine.EngineType,
    navGraph: NavGraph
) {
    /**
     * Only destinations that have nested children appear as keys here.
     */
    private val nestedDestinations: Map<NavDestination2<*>, List<NestedDestination<*>>> = NavGraphUtils
        .flatten(navGraph)
        .filterIsInstance<NestedDestination<*>>()
        .groupBy { it.parent }
    private val lambdasByRoute = mutableMapOf<String, DestinationContent<*>>()

    @SuppressLint("RestrictedApi")
    fun putLambda(lambda: DestinationContent<*>, destination: NavDestination2<*>) {
        val route: String = destination.routePattern
        // Registering the same route again replaces its earlier lambda.
        lambdasByRoute[route] = lambda

        // Nested routes are overwritten too, so the last parent registered wins for them.
        nestedDestinations[destination]?.forEach {
            lambdasByRoute[it.routePattern] = lambda
        }
    }

    fun build(): NavRegistry = NavRegistry(lambdasByRoute)
}
