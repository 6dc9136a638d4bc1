/*
 * Lazily applies transformer to each element of the wrapped sequence on each next call. flatMap
 * passes the source, transformer and iterator function together to FlatteningSequence.
 */
package unnamed

public class TransformingSequence<T, R>(
        private val sequence: Sequence<T>,
        private val transformer: (T) -> R
) : Sequence<R> {

    public fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> =
            FlatteningSequence(sequence, transformer, iterator)

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next() = transformer(iterator.next())
        override fun hasNext() = iterator.hasNext()
    }
}
