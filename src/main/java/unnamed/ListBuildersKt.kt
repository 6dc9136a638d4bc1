package unnamed

import java.util.Arrays
import java.util.Collections

public fun <E> build(builder: List<E>): List<E> {
    // The cast only works for lists made by createListBuilder; any other List throws
    // ClassCastException.
    return (builder as ListBuilder<E>).build()
}

// A vararg array that already is an Object[] is returned as is; any other array is copied into a new Object[].
internal fun <T> Array<T>.toObjectArray(isVarargs: Boolean): Array<out Any?> {
    if (isVarargs && this.javaClass == Array<Any?>::class.java) {
        return this
    }
    return Arrays.copyOf(this, this.size, Array<Any?>::class.java)
}

internal fun <E> createListBuilder(): MutableList<E> {
    return ListBuilder()
}

internal fun <E> createListBuilder(capacity: Int): MutableList<E> {
    return ListBuilder(capacity)
}

/**
 * Returns an immutable list containing only the given [element].
 */
internal fun <T> listOf(element: T): List<T> {
    return Collections.singletonList(element)
}
