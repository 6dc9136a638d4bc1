/*
 * Marker type for list items that adds nothing beyond Described.
 */
package unnamed

interface ListItemMarker : Described
