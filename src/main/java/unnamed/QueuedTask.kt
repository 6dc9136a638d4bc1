/*
 * Runnable base with a submission time and a Bucket context; the no-argument constructor uses 0
 * and BucketDefaults.DEFAULT.
 */
package unnamed

abstract class QueuedTask(@JvmField var submissionTime: Long, @JvmField var taskContext: Bucket) : Runnable {
	constructor() : this(0, BucketDefaults.DEFAULT)
}
