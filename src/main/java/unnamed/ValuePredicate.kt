/*
 * Extends a one-argument function type with a separate boolean matches check.
 */
package unnamed

interface ValuePredicate<P, R> : Function1<P, R> {
    fun matches(value: P): Boolean
}
