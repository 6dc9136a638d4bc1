/*
 * Base for lazily filled iterators: hasNext calls computeNext only when no item is pending, and
 * the subclass must call setNext or markDone during that call.
 */
package unnamed

abstract class AbstractIterator2<T> : Iterator<T> {
    @JvmField
    var value: T? = null

    @JvmField
    var state = State.NotReady

    abstract fun computeNext()

    fun setNext(value: T) {
        this.value = value
        this.state = State.Ready
    }

    fun markDone() {
        this.state = State.Done
    }

    fun tryToComputeNext(): Boolean {
        // Failed stays set if computeNext calls neither setNext nor markDone, so the next hasNext
        // fails its require check.
        this.state = State.Failed
        this.computeNext()
        return this.state == State.Ready
    }

    override fun hasNext(): Boolean {
        require(this.state != State.Failed)
        val res = when (this.state) {
            State.Done -> false
            State.Ready -> true
            else -> this.tryToComputeNext()
        }
        return res
    }

    override fun next(): T {
        return if (!this.hasNext()) {
            throw NoSuchElementException()
        } else {
            this.state = State.NotReady
            this.value as T
        }
    }
}
