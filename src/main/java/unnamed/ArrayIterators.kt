/*
 * Exposes an array's standard iterator as a generic top-level function.
 */
package unnamed

fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()
