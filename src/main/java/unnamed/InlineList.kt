package unnamed

import java.util.ArrayList

// The holder is either null (empty), a single element, or an ArrayList of elements.
@JvmInline
internal value class InlineList<E>(private val holder: Any? = null) {
    fun addElement(element: E): InlineList<E> {
        return when {
            holder == null -> InlineList(element)
            holder is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (holder as ArrayList<E>).add(element)
                // Mutates the shared list in place, so older values wrapping it see the element
                // too.
                InlineList(holder)
            }
            else -> {
                // The second element promotes the single holder to a list.
                val list = ArrayList<E>(4)
                @Suppress("UNCHECKED_CAST")
                list.add(holder as E)
                list.add(element)
                InlineList(list)
            }
        }
    }
}
