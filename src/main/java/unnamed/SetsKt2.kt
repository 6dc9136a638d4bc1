package unnamed

/** Returns an empty read-only set. */
public fun <T> emptySet(): Set<T> = EmptySet

/**
 * Returns a new [HashSet] with the specified [elements].
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet<T>(mapCapacity(elements.size)))

/**
 * Returns a new [LinkedHashSet] with the specified [elements].
 */
public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))

/**
 * Returns a new [MutableSet] backed by a [LinkedHashSet] with the specified [elements].
 */
public fun <T> orderedSetOf(vararg elements: T): MutableSet<T> = elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))

/**
 * Returns an empty set if this set is empty, a single-element set with the same element
 * if this set contains exactly one element, or this set otherwise.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> {
    // Only sizes 0 and 1 yield a different instance. Larger sets return this unchanged, so a
    // caller still holding it as mutable sees later changes through the result.
    return when (size) {
        // Returns emptySet() if there is no element in this set.
        0 -> emptySet()
        // Returns a single-element set containing the same element of this set if there is only one element in this set.
        1 -> kotlin.collections.setOf(iterator().next())
        // Returns this set if it contains more than one elements.
        else -> this
    }
}

/**
 * Returns a new read-only set with the given elements.
 */
public fun <T> setOf(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()
