/*
 * A function returning T that also reports readiness through isReady.
 */
package unnamed

interface ItemPredicate<T> : () -> T {
    fun isReady(): Boolean
}
