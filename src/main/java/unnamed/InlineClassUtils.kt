/*
 * Follows an inline class or type parameter down to the type that actually represents it. It
 * recurses through upper bounds and nested inline classes while keeping the outer type's
 * nullability. A single visited set is shared across the recursion, so any cycle ends in null.
 */
package unnamed

import java.util.HashSet

fun TypeSystemContext.unboxUnderlyingType(inlineClassType: SimpleTypeMarker): SimpleTypeMarker? =
    resolveUnderlyingType(inlineClassType, HashSet())

fun TypeSystemContext.resolveUnderlyingType(
    type: SimpleTypeMarker,
    visitedTypes: HashSet<TypeConstructorMarker>
): SimpleTypeMarker? {
    var underlyingType = type
    val inlineClass = typeConstructor(underlyingType)
    // Meeting a constructor a second time means the chain loops back on itself, so the whole
    // resolution yields null.
    if (!visitedTypes.add(inlineClass)) return null

    val typeParameter = getTypeParameterClassifier(inlineClass)
    if (typeParameter != null) {
        val upperBound = resolveUnderlyingType(getUpperBound(typeParameter), visitedTypes) ?: return null
        // A nullable type parameter with a non-null bound resolves to the nullable
        // form of that bound.
        if (!upperBound.isNullableType() && underlyingType.isNullableType()) {
            underlyingType = upperBound.makeNullable()
        } else {
            underlyingType = upperBound
        }
    } else if (inlineClass.isInlineClass()) {
        val inlineClassUnderlyingType = underlyingType.getSingleUnderlyingType() ?: return null
        val underlyingProjectedType = resolveUnderlyingType(inlineClassUnderlyingType, visitedTypes) ?: return null
        if (underlyingType.isNullableType()) {
            // When the underlying type can already hold null, the nullable inline type itself is
            // returned unchanged instead of its underlying type.
            if (underlyingProjectedType.isNullableType() ||
                (underlyingProjectedType is ListItemMarker && underlyingProjectedType.isNullableListItem())
            ) {
                return underlyingType
            }

            underlyingType = underlyingProjectedType.makeNullable()
        } else {
            underlyingType = underlyingProjectedType
        }
    }
    return underlyingType
}
