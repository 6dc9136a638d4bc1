/*
 * Declares a sealed marker interface whose only implementation is the MarkerImpl object.
 */
package unnamed

sealed interface Marker {
    object MarkerImpl : Marker
}
