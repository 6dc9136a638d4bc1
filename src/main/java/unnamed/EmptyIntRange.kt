/*
 * Empty sequence singleton: iteration yields nothing, so take and drop return the object itself.
 */
package unnamed

object EmptyIntRange : TakeDropCollection<Nothing>, Sequence<Nothing> {
    override fun take(n: Int): EmptyIntRange {
        return EmptyIntRange
    }

    override fun drop(n: Int): EmptyIntRange {
        return EmptyIntRange
    }

    override fun iterator(): Iterator<Nothing> {
        return EmptyItemIterator
    }
}
