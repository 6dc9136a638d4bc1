package unnamed

/**
 * Created once when the file loads, so every use shares this instance.
 */
val CONDITION_FALSE: Any = BracketedSymbol("CONDITION_FALSE")

// Unwraps a node reference to its node; otherwise the value itself is taken as the node
fun Any.asNode(): LockFreeLinkedListNode = if (this is LockFreeNodeRef) this.node ?: this as LockFreeLinkedListNode else this as LockFreeLinkedListNode
