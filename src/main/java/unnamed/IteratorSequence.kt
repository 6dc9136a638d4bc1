package unnamed

/** An iterable whose iterators pair each value from a fresh [iteratorFactory] iterator with its index. */
internal class IteratorSequence<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    /**
     * A fresh iterator per call allows repeated traversal, and indices restart at 0.
     */
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
