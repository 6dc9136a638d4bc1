package unnamed

import kotlinx.coroutines.Job

/**
 * Link from a child to its parent [Job].
 */
internal interface ChildJob : ChildBase {
    /**
     * Notifies the child that its parent was cancelled with [cause].
     */
    fun childCancelled(cause: Throwable): Boolean

    /**
     * The parent job.
     */
    val parent: Job?
}
