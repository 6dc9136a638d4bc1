/*
 * Wraps an observable flow and delegates its members to that flow. When asked to fuse with a new
 * context, capacity or overflow strategy, it defers to fuseFlow.
 */
package unnamed

import kotlinx.coroutines.Job

class JobScopedFlow<T>(
    flow: ObservableFlow<T>,
    private val job: Job,
) : ObservableFlow<T> by flow, CollectableFlow<T>, FusibleStream<T> {

  override fun fuse(
      context: TaskContext,
      capacity: Int,
      onBufferOverflow: OverflowStrategy,
  ): CollectableFlow<T> = fuseFlow(context, capacity, onBufferOverflow)
}
