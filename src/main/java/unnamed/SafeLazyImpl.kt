/*
 * Implements Lazy with double-checked locking. A volatile read returns an initialized value
 * without locking. Otherwise the first caller to take the lock runs the initializer once, stores
 * the result and drops the initializer.
 */
package unnamed

import java.io.Serializable

class SafeLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {

    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    // final field is required to enable safe publication of constructed instance
    private val lock = lock ?: this

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    _v2 as T
                } else {
                    // If the initializer throws, _value stays uninitialized and the initializer is
                    // kept, so a later read retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization replaces this object with its value, which forces initialization if it has not
     * happened yet.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}
