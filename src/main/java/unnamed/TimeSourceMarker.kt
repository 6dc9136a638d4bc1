/*
 * Marker interface: a ContextCallback with no members of its own.
 */
package unnamed

interface TimeSourceMarker : ContextCallback
