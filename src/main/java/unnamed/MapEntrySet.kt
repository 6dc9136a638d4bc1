/*
 * Abstract set of map entries whose contains delegates to containsEntry, which subclasses
 * implement without the variance limit on E.
 */
package unnamed

internal abstract class MapEntrySet<out E : Map.Entry<K, V>, out K, out V> : AbstractSet<E>() {
    final override fun contains(element: @UnsafeVariance E): Boolean = containsEntry(element)
    abstract fun containsEntry(element: Map.Entry<@UnsafeVariance K, @UnsafeVariance V>): Boolean
    abstract fun remove(element: Map.Entry<*, *>): Boolean
}
