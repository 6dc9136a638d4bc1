/*
 * Marker interface that adds no members to NavDestinationState for T.
 */
package unnamed

interface TypedStream<T>: NavDestinationState<T>
