/*
 * Links a child to job(): that job's cancellation reaches the child via parentCancelled, and a
 * child's cancellation cause is forwarded back to it.
 */
package unnamed

import kotlinx.coroutines.Job

internal class ChildCancellationHandle(
    val childJob: CancellableChild
) : CancellingJobNode(), ChildJob {

    override val parent: Job
        get() = job()

    override fun onCancellation(cause: Throwable?) {
        childJob.parentCancelled(job())
    }

    override fun childCancelled(cause: Throwable): Boolean {
        return job().childCancelled(cause)
    }
}
