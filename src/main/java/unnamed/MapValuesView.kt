/*
 * Presents the values of a BuildableMap as a collection. Size, lookups, iteration and removals go
 * straight to the map, and adding a value is rejected because a value cannot be added without a
 * key.
 */
package unnamed

/** A mutable view over the values of a [BuildableMap]. */
internal class MapValuesView<V>(private val backing: BuildableMap<*, V>) : SizedCollection<V>() {
    override val size: Int
        get() = backing.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: V): Boolean = backing.removeValue(element)

    /**
     * The mutability check runs before the inherited bulk removal starts.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun clear() = backing.clear()

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun iterator(): MutableIterator<V> = backing.valuesIterator()
}
