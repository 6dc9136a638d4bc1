/*
 * A cache contract whose getOrPut returns the value for a key, falling back to defaultValue.
 */
package unnamed

interface ValueCache<in K, V> {
    fun getOrPut(key: K, defaultValue: () -> V): V
}
