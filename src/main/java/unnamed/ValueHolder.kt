/*
 * Mutable box that lets code replace a value of type T in place.
 */
package unnamed

internal class ValueHolder<T>(var value: T)
