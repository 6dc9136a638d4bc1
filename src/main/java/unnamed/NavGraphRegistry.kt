/*
 * Indexes a navigation graph and all of its nested child graphs by route, recursively.
 */
package unnamed

class NavGraphRegistry {
    val navGraphs = mutableMapOf<String, NavGraph>()

    fun registerGraph(navGraph: NavGraph) {
        addGraphByRoute(navGraph)
        navGraph.childGraphs.forEach { registerGraph(it) }
    }

    fun addGraphByRoute(navGraph: NavGraph) {
        val previous = navGraphs.put(navGraph.route, navGraph)
        // Registering the same instance again is allowed. A different graph with an existing route
        // throws IllegalArgumentException, and by then the map already holds the new graph.
        require(previous == null || previous === navGraph) {
            "Registering multiple navigation graphs with same route ('${navGraph.route}') is not allowed."
        }
    }
}
