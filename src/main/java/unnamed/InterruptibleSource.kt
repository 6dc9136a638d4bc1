package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellableContinuation
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** A source whose creating thread is interrupted when [continuation] is cancelled. */
internal class InterruptibleSource(
    continuation: CancellableContinuation<*>,
    delegate: Source,
) : ForwardingSource(delegate), (Throwable?) -> Unit {
    /** The state machine for our callbacks. */
    private val state = AtomicInteger(STATE_UNINTERRUPTIBLE)

    /** The thread that created this source; cancellation interrupts it. */
    private val thread = Thread.currentThread()

    /**
     * Registers this as the cancellation handler; the loop keeps the uninterruptible start state,
     * or any later state a cancellation set during registration.
     */
    init {
        continuation.invokeOnCancellation(this)

        // Cancellation may already have arrived while the handler was being registered.
        while (true) {
            // The local state shadows the field; this.state is the AtomicInteger.
            val state = state.get()
            when (state) {
                STATE_UNINTERRUPTIBLE -> {
                    if (this.state.compareAndSet(state, STATE_UNINTERRUPTIBLE)) break
                }
                STATE_PENDING_INTERRUPT, STATE_INTERRUPTING, STATE_INTERRUPTED -> break
                else -> illegalState(state)
            }
        }
    }

    /**
     * Stops any further interrupts from being delivered.
     */
    fun clearInterrupt() {
        // Every transition is a get-then-compareAndSet retried until no other thread changed the
        // state in between.
        while (true) {
            val state = state.get()
            when (state) {
                STATE_UNINTERRUPTIBLE, STATE_INTERRUPTIBLE, STATE_PENDING_INTERRUPT -> {
                    if (this.state.compareAndSet(state, STATE_CLEARED)) return
                }
                // Spins until onCancellation sets INTERRUPTED, which follows right after
                // thread.interrupt().
                STATE_INTERRUPTING -> {
                    // Keep looping in the outer loop while we wait.
                }
                // Thread.interrupted() clears the flag of the calling thread, so this must run on
                // the thread that created the source.
                STATE_INTERRUPTED -> {
                    Thread.interrupted()
                    return
                }
                else -> illegalState(state)
            }
        }
    }

    fun illegalState(state: Int): Nothing = error("Illegal state: $state")

    /** Interrupts the thread now, or defers the interrupt while it is uninterruptible. */
    fun onCancellation(cause: Throwable?) {
        while (true) {
            val state = state.get()
            when (state) {
                STATE_INTERRUPTIBLE -> {
                    // INTERRUPTING covers the gap before interrupt() returns, so the other loops
                    // wait instead of clearing a flag not yet set.
                    if (this.state.compareAndSet(state, STATE_INTERRUPTING)) {
                        thread.interrupt()
                        this.state.set(STATE_INTERRUPTED)
                        return
                    }
                }
                STATE_UNINTERRUPTIBLE -> {
                    // The interrupt is owed; setReading delivers it on the next call.
                    if (this.state.compareAndSet(state, STATE_PENDING_INTERRUPT)) return
                }
                // Only the first cancellation changes state; later ones return.
                STATE_CLEARED,
                STATE_PENDING_INTERRUPT,
                STATE_INTERRUPTING,
                STATE_INTERRUPTED,
                -> return
                else -> illegalState(state)
            }
        }
    }

    fun setReading(reading: Boolean) {
        while (true) {
            val state = state.get()
            when (state) {
                STATE_INTERRUPTIBLE, STATE_UNINTERRUPTIBLE -> {
                    // reading=true maps to INTERRUPTIBLE, false to UNINTERRUPTIBLE.
                    val newState = if (reading) STATE_INTERRUPTIBLE else STATE_UNINTERRUPTIBLE
                    if (this.state.compareAndSet(state, newState)) return
                }
                STATE_PENDING_INTERRUPT -> {
                    // Deliver the interrupt that was deferred.
                    if (this.state.compareAndSet(state, STATE_INTERRUPTING)) {
                        thread.interrupt()
                        this.state.set(STATE_INTERRUPTED)
                        return
                    }
                }
                STATE_INTERRUPTING -> {
                    // Keep looping in the outer loop while we wait.
                }
                STATE_INTERRUPTED -> {
                    Thread.interrupted()
                    return
                }
                else -> illegalState(state)
            }
        }
    }

    /**
     * Called by invokeOnCancellation with the cancellation cause.
     */
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    /**
     * The delegate read runs INTERRUPTIBLE, so cancellation during it interrupts the blocked
     * thread, and one that came before it is delivered as it starts; finally runs even when the
     * read throws and makes the source uninterruptible again.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            setReading(true)
            return super.read(sink, byteCount)
        } finally {
            setReading(false)
        }
    }

    private companion object {
        /** Cancellation interrupts the thread immediately. */
        const val STATE_INTERRUPTIBLE = 0

        /** Cancellation is deferred until the source becomes interruptible again. */
        const val STATE_UNINTERRUPTIBLE = 1

        /** Interrupts are no longer delivered. */
        const val STATE_CLEARED = 2

        /** Cancellation arrived while uninterruptible and the interrupt is still owed. */
        const val STATE_PENDING_INTERRUPT = 3

        /** The thread is being interrupted. */
        const val STATE_INTERRUPTING = 4

        /** The thread has been interrupted. */
        const val STATE_INTERRUPTED = 5
    }
}
