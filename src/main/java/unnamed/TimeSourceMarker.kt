package unnamed

/**
 * Marker type that adds no members beyond those of ContextCallback.
 */
internal interface TimeSourceMarker : ContextCallback
