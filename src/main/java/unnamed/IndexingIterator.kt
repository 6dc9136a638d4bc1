package unnamed

/**
 * Pairs each element with its zero-based position, counted by this wrapper.
 */
class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // Post-increment, so the first element gets index 0.
        val current = index++
        // A negative index means the counter wrapped past Int.MAX_VALUE.
        if (current < 0) throw ArithmeticException("Index overflow has happened.")
        return IndexedValue(current, iterator.next())
    }
}
