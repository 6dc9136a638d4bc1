/*
 * Lazily yields only those items of the wrapped sequence whose predicate result equals sendWhen,
 * so passing true keeps matches and false drops them. Each iterator reads at most one element
 * ahead of the caller and holds it between hasNext and next.
 */
package unnamed

import java.util.NoSuchElementException

internal class FilteringSequence<T>(
        private val sequence: Sequence<T>,
        private val sendWhen: Boolean,
        private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()

        // -1 means no lookahead yet, 1 means nextItem holds a match, and 0 means the source is
        // exhausted.
        var state = -1
        var nextItem: T? = null

        fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun next(): T {
            if (state == -1)
                calcNext()

            if (state == 1) {
                @Suppress("UNCHECKED_CAST")
                val result = nextItem as T
                nextItem = null
                state = -1
                return result
            }

            throw NoSuchElementException()
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }
    }
}
