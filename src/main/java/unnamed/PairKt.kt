/*
 * Infix alias for Kotlin's to, building a Pair from two values.
 */
package unnamed

public infix fun <A, B> A.pair(that: B): Pair<A, B> = this to that
