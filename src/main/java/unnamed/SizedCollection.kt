/*
 * Forces subclasses to implement size and add on top of AbstractCollection.
 */
package unnamed

import java.util.AbstractCollection

abstract class SizedCollection<E> : AbstractCollection<E>(), MutableCollection<E> {
    abstract override val size: Int

    abstract override fun add(element: E): Boolean
}
