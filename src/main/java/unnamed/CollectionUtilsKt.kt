/*
 * Small collection helpers: a null-skipping add, an element-to-index map, compact read-only forms
 * of an ArrayList, and hash collections presized through calculateCapacity so the expected entry
 * count fits without regrowth.
 */
package unnamed

internal fun <T : Any> MutableCollection<in T>.addIfNotNull(value: T?) {
    if (value != null) {
        add(value)
    }
}

@PublishedApi
internal fun calculateCapacity(expectedSize: Int) =
    if (expectedSize < 3) {
        3
    } else {
        // Example: 9 gives 9 + 3 + 1 = 13 slots, and at the default 0.75 load factor those hold
        // 9.75 entries, so 9 fit.
        expectedSize + expectedSize / 3 + 1
    }

internal fun <T> ArrayList<T>.optimizeReadOnlyList(): List<T> =
    when (size) {
        0 -> emptyList()
        1 -> listOf(single())
        else -> apply { trimToSize() }
    }

internal fun <K> Iterable<K>.associateWithIndex(): Map<K, Int> =
    mutableMapOf<K, Int>().also { map ->
        var index = 0
        for (key in this) {
            // A duplicate key keeps the index of its last occurrence.
            map[key] = index
            index++
        }
    }

internal fun <K, V> newHashMapWithExpectedSize(expectedSize: Int): HashMap<K, V> =
    HashMap(calculateCapacity(expectedSize = expectedSize))

internal fun <E> newHashSetWithExpectedSize(expectedSize: Int): HashSet<E> =
    HashSet<E>(calculateCapacity(expectedSize = expectedSize))

internal fun <E> newLinkedHashSetWithExpectedSize(expectedSize: Int): LinkedHashSet<E> =
    LinkedHashSet<E>(calculateCapacity(expectedSize = expectedSize))
