/*
 * A Bucket whose size is the fixed constructor value; reset does nothing.
 */
package unnamed

class TaskMode(private val taskMode: Int) : Bucket {
    override fun reset() {
        // No-op.
    }

    override fun size(): Int {
        return taskMode
    }
}
