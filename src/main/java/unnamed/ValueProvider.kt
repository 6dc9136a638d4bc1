/*
 * Value source that can be read by calling get() or by invoking it as a function.
 */
package unnamed

interface ValueProvider<V> : PropertyBase<V>, () -> V {
    fun get(): V
}
