/*
 * Declares a memberless marker interface generic in key and value types.
 */
package unnamed

internal interface KeyValueContainer<K, V>
