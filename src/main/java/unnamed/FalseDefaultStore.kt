/*
 * A LockFreeQueue of QueuedTask, made with false as its only constructor argument.
 */
package unnamed

internal class FalseDefaultStore : LockFreeQueue<QueuedTask>(false)
