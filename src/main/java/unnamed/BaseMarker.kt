/*
 * Marker type that adds no members beyond those of Annotatable.
 */
package unnamed

interface BaseMarker: Annotatable {
}
