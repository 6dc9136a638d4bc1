/*
 * Pairs a value with its Int index; it is covariant in T and gets data-class equality.
 */
package unnamed

data class IndexedValue<out T>(val index: Int, val value: T)
