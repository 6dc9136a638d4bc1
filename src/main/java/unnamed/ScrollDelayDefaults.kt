/*
 * Holds one compile-time default delay, 60, which is inlined wherever it is used.
 */
package unnamed

object ScrollDelayDefaults {
    const val DEFAULT_DELAY: Int = 60
}
