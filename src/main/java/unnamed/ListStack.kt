/*
 * LIFO stack: push appends to the list's end, and pop removes from it.
 */
package unnamed

internal class ListStack<E> {
    private val items = mutableListOf<E>()

    val isEmpty: Boolean
        get() = items.isEmpty()

    fun pop(): E {
        // Popping an empty stack throws IllegalStateException.
        check(!isEmpty) { "Stack is empty." }
        return items.removeAt(items.size - 1)
    }

    fun push(e: E) {
        items.add(e)
    }
}
