/*
 * Offers a static helper that wraps any value as a Lazy through SerializedValue.
 */
package unnamed

internal open class ValueWrapperFactory : BaseValueWrapperFactory() {

    companion object {
        @JvmStatic
        fun <T> wrap(value: T): Lazy<T> = SerializedValue(value)
    }
}
