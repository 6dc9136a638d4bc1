/*
 * Computes a value once on first read and caches it, letting concurrent readers race: each may run
 * the initializer, but only the first compare-and-set wins and every reader sees that stored
 * value.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LazyImpl<out T>(initializer: Function0<T>) : Lazy<T>, Serializable {
    companion object {
        /**
         * Targets the field by its name "b", so renaming that field breaks the updater at runtime.
         */
        private val VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LazyImpl::class.java,
                Any::class.java, "b"
            )
    }

    @Volatile
    private var initializer: Function0<T>? = initializer

    @Volatile
    private var b: Any? = UninitializedMarker

    val initialValue: Any? = UninitializedMarker

    override val value: T
        get() {
            val currentValue = b
            if (currentValue !== UninitializedMarker) {
                @Suppress("UNCHECKED_CAST")
                return currentValue as T
            }

            val typedValue = initializer
            if (typedValue != null) {
                val newValue = typedValue()
                if (VALUE_UPDATER.compareAndSet(this, UninitializedMarker, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            // Reached when another thread's value won the race or the initializer was already
            // cleared; this thread's own computed result is discarded.
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    override fun isInitialized(): Boolean = b !== UninitializedMarker

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = SerializedValue(value)
}
