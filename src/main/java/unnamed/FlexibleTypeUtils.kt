/*
 * Reduces nullable and dynamic types to non-null approximations and reads abbreviation wrappers
 * off entries. approximateFlexibleType and approximateFlexibleSimple try the dynamic factory
 * first, then an intersection rewrite, then a non-null copy. The rewrite calls
 * approximateFlexibleType again on each nullable supertype, so nested intersections are
 * approximated recursively.
 */
package unnamed

/**
 * Returns the unwrapped type if it is an [AbbreviatedType], otherwise null.
 */
fun AbstractEntry.getAbbreviatedTypeOrNull(): AbbreviatedType? {
    val unwrappedType = key
    return if (unwrappedType is AbbreviatedType) unwrappedType else null
}

/**
 * Returns the abbreviation of the unwrapped type, if it is an [AbbreviatedType].
 */
fun AbstractEntry.getAbbreviatedType(): RenderableType? {
    return getAbbreviatedTypeOrNull()?.abbreviation
}

val AbstractEntry.isDynamicType: Boolean
    get() = key is DynamicType

/**
 * Returns a new intersection with its nullable supertypes approximated,
 * or null when none of them is nullable.
 */
fun replaceFlexibleInIntersection(intersection: IntersectionType): IntersectionType? {
    var anyFlexible = false

    // The flag is set as a side effect of map. When no supertype is nullable, the function returns
    // null, so the caller's elvis chain falls through to its last fallback.
    val newSupertypes = intersection.supertypes.map {
        if (TypeNullability.isNullableType(it)) {
            anyFlexible = true
            approximateFlexibleType(it.key)
        } else {
            it
        }
    }

    if (!anyFlexible) {
        return null
    }

    val intersectionType = intersection.alternative
    // The alternative, if there is one, is approximated only when it is nullable; a null
    // alternative stays null.
    val newIntersectionType = intersectionType?.run {
        if (TypeNullability.isNullableType(this)) approximateFlexibleType(key) else intersectionType
    }
    return IntersectionType(newSupertypes).withAlternative(newIntersectionType)
}

fun approximateFlexibleType(
    type: Key,
    fromCovariantResolution: Boolean = false
): Key {
    // Each step returns null when it does not apply, so the first non-null result wins, and a
    // non-null copy of the type is the final fallback.
    return DynamicType.factory.approximate(type, fromCovariantResolution) ?:
    type.getApproximatedIntersection() ?:
    type.withNullability(false)
}

fun AbstractEntry.getApproximatedIntersection(): RenderableType? {
    val intersection = type as? IntersectionType ?: return null
    return replaceFlexibleInIntersection(intersection)?.createType()
}

fun approximateFlexibleSimple(
    simpleType: RenderableType,
    fromCovariantResolution: Boolean = false
): RenderableType {
    return DynamicType.factory.approximateSimple(simpleType, fromCovariantResolution) ?:
    simpleType.getApproximatedIntersection() ?:
    simpleType.withNullabilityAsSimple(false)
}

fun RenderableType.withAbbreviation(abbreviatedType: RenderableType): RenderableType {
    if (recursionGuard) return this
    return AbbreviatedType(this, abbreviatedType)
}

fun MarkedType.markNotNullable(): MarkedType {
    return MarkedType(
        kind, type, innerType, annotations, isNullable, true
    )
}
