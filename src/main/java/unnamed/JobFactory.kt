/*
 * Creates a CompletableTaskImpl, optionally under a parent Job.
 */
package unnamed

import kotlinx.coroutines.Job

fun createJob(parent: Job? = null): CompletableTask {
    return CompletableTaskImpl(parent)
}
