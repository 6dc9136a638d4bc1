/*
 * Declares lock and unlock, plus a factory that chooses the implementation.
 */
package unnamed

internal interface Lock2 {
    fun lock()
    fun unlock()

    companion object Factory {
        fun create(postLockOperation : Runnable?, onInterruptedException : ((InterruptedException) -> Unit)?) : RealLock {
            // FailSafeLock only when both arguments are non-null; otherwise a plain RealLock.
            return if(postLockOperation == null || onInterruptedException == null) {
                RealLock()
            } else FailSafeLock(postLockOperation, onInterruptedException)
        }
    }
}
