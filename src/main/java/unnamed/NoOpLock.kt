/*
 * Lock2 singleton whose lock and unlock return immediately, so it gives no mutual exclusion.
 */
package unnamed

internal object NoOpLock : Lock2 {
    override fun lock() {}
    override fun unlock() {}
}
