package unnamed

import java.util.concurrent.CancellationException

/**
 * This is a Job2 that can also report its CancellationException.
 */
internal interface CancellableJob : Job2 {
    /**
     * Returns the cancellation exception associated with this job.
     */
    fun getCancellationException(): CancellationException
}
