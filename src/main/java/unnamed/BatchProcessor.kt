/*
 * Contract for turning a list of batch items into one Action.
 */
package unnamed

interface BatchProcessor {
    fun process(batch: List<BatchItem>): Action
}
