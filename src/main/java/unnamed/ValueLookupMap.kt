package unnamed

/**
 * A [Map] with an additional lookup that returns the value for the given key.
 */
internal interface ValueLookupMap<K, V> : Map<K, V> {

    /**
     * Returns V rather than the V? that Map.get gives.
     */
    fun getValue(key: K): V
}
