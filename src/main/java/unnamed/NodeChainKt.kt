/*
 * Walks singly linked chains whose next link can be null, another node, or the shared closed
 * sentinel that marks a chain as shut. findTail returns the last node, closing the chain when the
 * tail is still open. seekOrExtend moves to the segment with a given id, appending segments as
 * needed.
 */
package unnamed

val closed = BracketedSymbol("CLOSED")

@PublishedApi
internal fun <N : NodeChain<N>> N.findTail(): N {
    var curr: N = this
    // The loop ends only on a closed link or a successful tryClose.
    while (true) {
        val next = curr.next
        when {
            next === closed -> return curr
            next == null && curr.tryClose() -> return curr // tail closed
            next == null -> continue // a node was appended meanwhile, retry
            else -> curr = next as N
        }
    }
}

@PublishedApi
internal inline fun <S : PointerSegment<S>> S.seekOrExtend(
    id: Long,
    extend: (Long, S) -> S
): Any? {
    var curr = this
    // Removed segments are skipped even when their id already matches.
    while (curr.segmentId < id || curr.isRemoved) {
        val next = curr.next
        // Stop once the chain has been closed
        if (next === closed) return xe5.a(closed)
        var nextSegment = next as S?
        if (nextSegment == null) {
            // Enqueue new node to chain
            nextSegment = extend(curr.segmentId + 1, curr)
            // If linking fails, curr stays put and the loop rereads its next link.
            if (!curr.linkNext(nextSegment)) continue
            if (curr.isRemoved) curr.tryRemove()
        }
        curr = nextSegment
    }
    return xe5.a(curr)
}
