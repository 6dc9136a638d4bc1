/*
 * Provides a read-only window onto another list whose range setRange can move without copying; the
 * suppression lets the file call the standard library's internal index checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.RandomAccess

class SubListView<E>(private val list: List<E>) : AbstractList<E>(), RandomAccess {

    var start = 0
        private set
    override var size = 0
        private set

    fun setRange(start: Int, endExclusive: Int) {
        // Throws before either field changes when the range falls outside the list. For example,
        // setRange(2, 5) on ten elements gives start 2 and size 3, and get(0) then reads list[2].
        checkRangeIndexes(start, endExclusive, list.size)
        this.start = start
        this.size = endExclusive - start
    }

    override fun get(index: Int): E {
        checkElementIndex(index, size)
        return list[start + index]
    }
}
