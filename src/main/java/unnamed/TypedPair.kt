/*
 * A marker interface with no members, covariant in two non-null type parameters.
 */
package unnamed

interface TypedPair<out T : Any, out V : Any>
