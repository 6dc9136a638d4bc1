/*
 * Queue front that holds its current LockFreeQueueNode in _cur, starting with capacity 8, and
 * retries every operation against whichever node is current. When a node reports frozen (addLast
 * returns 1) or returns HEAD_DEAD, the caller tries to swap _cur from that node to cur.next() and
 * loops. This lets concurrent callers settle on the newer node.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeQueue<E : Any>(
    singleConsumer: Boolean
) {
    /**
     * _cur is typed Any so that curUpdater can compare-and-set it by field name. The field must
     * stay volatile, because AtomicReferenceFieldUpdater rejects non-volatile fields.
     */
    @Volatile
    private var _cur : Any = LockFreeQueueNode<E>(capacity = 8, singleConsumer = singleConsumer)

    @Suppress("UNCHECKED_CAST")
    private fun cur(): LockFreeQueueNode<E> = _cur as LockFreeQueueNode<E>

    fun close() {
        while (true) {
            val cur = cur()
            if (cur.close()) return // closed
            // try to install the next copy
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    fun size() : Int = cur().size()

    fun addLast(element: E): Boolean {
        while (true) {
            val cur = cur()
            when (cur.addLast(element)) {
                0 -> return true // added
                1 -> curUpdater.compareAndSet(this, cur, cur.next()) // frozen, move to next
                2 -> return false // closed
            }
        }
    }

    fun removeFirst(): E? {
        while (true) {
            val cur = cur()
            val result = cur.removeFirstOrNull()
            @Suppress("UNCHECKED_CAST")
            if (result !== LockFreeQueueNode.HEAD_DEAD) return result as E?
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    private companion object {
        private val curUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
