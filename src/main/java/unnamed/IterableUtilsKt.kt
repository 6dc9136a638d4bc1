/*
 * Size helpers return a size only for Collection receivers; flatten concatenates nested iterables.
 */
package unnamed

internal fun<T> Iterable<T>.sizeOrDefault(defaultValue: Int) = if (this is Collection<*>) size else defaultValue

internal fun<T> Iterable<T>.sizeOrNull(): Int? = if (this is Collection<*>) size else null

internal fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    // Inner iterables are appended in order into one ArrayList, and duplicates are kept.
    return fold(arrayListOf()) { flattened, it ->
        flattened.addAll(it)

        flattened
    }
}
