/*
 * Pairs a PropertyName with a covariant value bounded by ListItemMarker.
 */
package unnamed

class UnderlyingType<out Type : ListItemMarker>(
    val underlyingPropertyName: PropertyName,
    val underlyingType: Type
)
