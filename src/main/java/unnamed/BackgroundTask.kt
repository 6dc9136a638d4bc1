package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

/**
 * Wrapper for Callable
 */
class BackgroundTask<T>(callable: Callable<T>) {
    /**
     * Read waits until the callable has returned. Stays null if the callable throws, because
     * FutureTask keeps that exception and it is not rethrown here.
     */
    var result: T? = null
        get() {
            latch?.await()
            return field
        }
    private var latch : CountDownLatch?

    init {
        latch = CountDownLatch(1)

        val futureTask : FutureTask<Void?> = FutureTask {
            try {
                result = callable.call()
            } finally {
                // Counted down in finally, so waiters are released even when the callable throws.
                latch?.countDown()
            }
            return@FutureTask null as Void?
        }

        AppContext.backgroundExecutor().execute(futureTask)
    }

}
