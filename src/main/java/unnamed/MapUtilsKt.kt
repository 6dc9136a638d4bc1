package unnamed

import java.util.NoSuchElementException

public fun <K, V> Map<K, V>.getOrThrow(key: K): V = if (this is ValueLookupMap) this.getValue(key)
else {
    val value = get(key)
    // A null value only counts as missing when the key is absent
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    // Unchecked cast; a key that is present with a null value returns null.
    @Suppress("UNCHECKED_CAST")
    value as V
}
