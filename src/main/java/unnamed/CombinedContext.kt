/*
 * Links a context to one extra element, so contexts form a left-nested chain.
 */
package unnamed

internal class CombinedContext(
    val left: ScopeContext,
    val element: ScopeContext.Element
) : ScopeContext {
    public override fun minusKey(key: ScopeContext.Key<*>): ScopeContext {
        // A match on this node drops only this element; otherwise the key is removed further left.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing changed keeps the same instance, and an emptied left
            // collapses the node to its element.
            newLeft === left -> this
            newLeft === EmptyScopeContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    public override fun <R> fold(initial: R, operation: (R, ScopeContext.Element) -> R): R {
        return operation(left.fold<R>(initial, operation), element)
    }
}
