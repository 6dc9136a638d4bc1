/*
 * Wraps a mutable list so that every get, set, insert and removal first maps the caller's index
 * through IndexHelper before touching the delegate.
 */
package unnamed

internal class IndexedMutableList<T>(private val delegate: MutableList<T>) : AbstractMutableList<T>() {
    override val size: Int
        get() = delegate.size

    /**
     * Inserts map through toInsertIndex, while get, set and removeAt map through toIndex.
     */
    override fun add(index: Int, element: T) {
        delegate.add(IndexHelper.toInsertIndex(this, index), element)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun get(index: Int): T {
        return delegate[IndexHelper.toIndex(this, index)]
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(IndexHelper.toIndex(this, index))
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(IndexHelper.toIndex(this, index), element)
    }
}
