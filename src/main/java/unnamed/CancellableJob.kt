package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * This is a Job that can also report its CancellationException.
 */
internal interface CancellableJob : Job {
    /**
     * Returns the cancellation exception associated with this job.
     */
    fun getCancellationException(): CancellationException
}
