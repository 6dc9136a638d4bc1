package unnamed

internal fun isFlexibleWithDifferentBounds(entry: AbstractEntry) = entry.hasDifferentFlexibleBounds()

/**
 * Returns whether the lower and upper bounds of a flexible entry differ in nullability.
 */
internal fun AbstractEntry.hasDifferentFlexibleBounds(): Boolean {
    // An entry whose key is not a FlexibleEntry counts as having bounds that do not differ.
    val bothType = key as? FlexibleEntry ?: return false
    val lowerType = bothType.lowerBound
    val upperType = bothType.upperBound

    return lowerType.isNullable != upperType.isNullable
}
