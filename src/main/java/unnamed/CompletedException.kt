/*
 * Wraps a failure cause with a handled flag that can flip from unhandled to handled only once,
 * even across threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class CompletedException(val cause: Throwable, handled: Boolean = false) {

    /**
     * An AtomicIntegerFieldUpdater needs a volatile Int field, so the flag is stored as 0 or 1
     * rather than as a Boolean.
     */
    @Volatile
    private var _handled:Int = if (handled) 1 else 0

    private companion object {
        @JvmField
        val HANDLED_UPDATER: AtomicIntegerFieldUpdater<CompletedException> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedException::class.java, "_handled")
    }

    val isHandled: Boolean get() = HANDLED_UPDATER.get(this) != 0

    /**
     * Returns true only for the one caller that flips 0 to 1, and false when the object was
     * created already handled.
     */
    fun markHandled(): Boolean = HANDLED_UPDATER.compareAndSet(this, 0, 1)

    override fun toString(): String = "${DebugStrings.classSimpleName(this)}[$cause]"
}
