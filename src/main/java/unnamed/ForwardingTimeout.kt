/*
 * Wraps an okio Timeout and passes the timeout, deadline and throwIfReached calls on to a
 * delegate. The delegate can be swapped at any time, so one wrapper can stand in front of
 * different timeouts.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/** A timeout that forwards method calls to another timeout.  */
open class ForwardingTimeout(var delegate: Timeout)
    : Timeout() {
    /**
     * Replaces the delegate and returns this wrapper for chaining; all later forwarded calls go to
     * the new delegate.
     */
    fun delegate(delegate: Timeout): ForwardingTimeout {
        this.delegate = delegate
        return this
    }

    fun delegate(): Timeout {
        return delegate
    }

    override fun clearTimeout() = delegate.clearTimeout()
    override fun clearDeadline() = delegate.clearDeadline()
    override fun timeoutNanos() = delegate.timeoutNanos()
    override fun deadlineNanoTime() = delegate.deadlineNanoTime()
    override fun deadlineNanoTime(deadlineNanoTime: Long) = delegate.deadlineNanoTime(deadlineNanoTime)
    override fun hasDeadline() = delegate.hasDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() = delegate.throwIfReached()

    /**
     * Returns the delegate's result rather than this wrapper, so a chained call carries on from
     * the delegate.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = delegate.timeout(timeout, unit)
}
