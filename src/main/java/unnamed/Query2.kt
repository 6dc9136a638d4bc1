/*
 * Sealed marker interface joining CoroutineOps with a covariant result type Q.
 */
package unnamed

internal sealed interface Query2<out Q> : CoroutineOps
