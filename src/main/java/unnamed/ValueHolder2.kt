/*
 * Mutable box for one value, exposed both as a JVM field and through get().
 */
package unnamed

class ValueHolder2<T>(@JvmField var value: T) {
    fun get(): T = value
}
