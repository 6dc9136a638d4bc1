/*
 * A one-shot operation: execute runs the subclass's doWork at most once and wraps any Exception it
 * throws in InternalException. completed builds an operation that simply returns a ready value on
 * the direct executor.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

abstract class ExecutorStoreOperation<T>(val executor: Executor) {

    val resultRef = AtomicReference<Any>()
    val executed = AtomicBoolean()

    @Throws(InternalException::class)
    fun execute(): T {
        // This runs before the try, so a second call throws IllegalStateException unwrapped and
        // never reaches doWork.
        markExecuted()
        try {
            return doWork()
        } catch (ex: Exception) {
            throw InternalException("Failed to perform store operation", ex)
        }
    }

    abstract fun doWork(): T

    fun markExecuted() {
        // compareAndSet lets only one caller flip the flag, even across threads.
        if (!executed.compareAndSet(false, true)) {
            throw IllegalStateException("Already Executed")
        }
    }

    companion object {
        fun <T> completed(result: T): ExecutorStoreOperation<T> {
            return CompletedStoreOperation(result, directExecutor)
        }

        // Submitted commands are run directly on the calling thread.
        val directExecutor: Executor
            get() = Executor { it.run() }

        private class CompletedStoreOperation<T>(private val result: T, executor: Executor) :
            ExecutorStoreOperation<T>(executor) {
            override fun doWork(): T {
                return result
            }
        }
    }
}
