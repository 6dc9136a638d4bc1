/*
 * Registers a composable content lambda for a destination by wrapping it in
 * LambdaDestinationContent and storing it in the registry.
 */
package unnamed

import androidx.compose.runtime.Composable

internal fun <T> DestinationRegistry.addContentDestination(
    destination: NavDestination2<T>,
    content: @Composable (NavDestinationState<T>) -> Unit
) {
    putLambda(LambdaDestinationContent(content), destination)
}
