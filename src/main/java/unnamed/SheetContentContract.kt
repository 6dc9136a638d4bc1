/*
 * Interface that adds no members to SheetContentMarker.
 */
package unnamed

interface SheetContentContract : SheetContentMarker
