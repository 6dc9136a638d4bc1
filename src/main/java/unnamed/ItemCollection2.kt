/*
 * Declares an operator iterator, so implementations can be looped over with for.
 */
package unnamed

interface ItemCollection2<T> {
    operator fun iterator(): Iterator<T>
}
