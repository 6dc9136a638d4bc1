/*
 * Declares a function type that also reports its arity as an integer.
 */
package unnamed

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
