package unnamed

/**
 * Implemented by components that report whether a task is running.
 */
interface RunStateAware {
  /**
   * Implementations may compute this, so two reads can differ.
   */
  val isRunning: Boolean
}
