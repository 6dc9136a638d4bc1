/*
 * Adds a NavGraphBuilder extension that registers a bottom-sheet destination. It builds the
 * destination from the graph's BottomSheetNavigator and the given content, then sets the route,
 * arguments and deep links before adding it to the graph.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

// Registers a destination with column-scoped content for the given route
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.composableRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) {
    addDestination(
        BottomSheetNavigator.Destination(
            provider.getNavigator(BottomSheetNavigator::class.java),
            content
        ).also { destination ->
            destination.route = route
            // Each NamedNavArgument is destructured into its name and argument.
            arguments.forEach { (argumentName, argument) ->
                destination.addArgument(argumentName, argument)
            }
            deepLinks.forEach { deepLink ->
                destination.addDeepLink(deepLink)
            }
        }
    )
}
