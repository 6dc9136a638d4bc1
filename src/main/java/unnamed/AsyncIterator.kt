/*
 * Iterator contract where hasNext may suspend and next does not.
 */
package unnamed

interface AsyncIterator<E> {
    suspend fun hasNext(): Boolean
    operator fun next(): E
}
