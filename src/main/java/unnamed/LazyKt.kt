/*
 * Builds Lazy values by thread-safety mode; the overload without a mode returns SafeLazyImpl, same
 * as SYNCHRONIZED.
 */
package unnamed

public fun <T> lazy(initializer: () -> T): Lazy<T> =
    SafeLazyImpl(initializer)

public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
    LazyThreadSafetyMode.SYNCHRONIZED -> SafeLazyImpl(initializer)
    LazyThreadSafetyMode.PUBLICATION -> LazyImpl(initializer)
    LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
}
