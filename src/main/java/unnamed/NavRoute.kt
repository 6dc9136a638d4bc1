/*
 * Generic interface that passes its type argument to NavDestination2 and adds no members.
 */
package unnamed

interface NavRoute<T> : NavDestination2<T>
