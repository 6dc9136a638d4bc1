/*
 * Allows one iteration only: iterator() atomically takes and clears the wrapped sequence, so later
 * calls from any thread throw IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: Sequence<out T>) : Sequence<T> {

    private val sequenceRef = AtomicReference<Sequence<out T>?>(sequence)

    override fun iterator(): Iterator<T> =
        sequenceRef.getAndSet(null)?.iterator()
                ?: throw IllegalStateException("This sequence can be consumed only once.")
}
