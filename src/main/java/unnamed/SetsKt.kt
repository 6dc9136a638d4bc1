/*
 * Set helpers: finishing a SetBuilder, creating empty or pre-sized builders, a singleton set and a
 * TreeSet filled from varargs.
 */
package unnamed

import java.util.Collections
import java.util.TreeSet

fun <E> buildSet(builder: Set<E>): Set<E> {
    // Throws ClassCastException if builder is not a SetBuilder.
    return (builder as SetBuilder<E>).build()
}

@PublishedApi
internal fun <E> createSetBuilder(): MutableSet<E> {
    return SetBuilder()
}

@PublishedApi
internal fun <E> createSetBuilderWithCapacity(capacity: Int): MutableSet<E> {
    return SetBuilder(capacity)
}

fun <T> setOfOne(element: T): Set<T> {
    return Collections.singleton(element)
}

fun <T> sortedSetOf(vararg elements: T): TreeSet<T> {
    return elements.toCollection(TreeSet())
}
