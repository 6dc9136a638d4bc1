/*
 * Yields an arithmetic progression from first toward last by step, and stops after returning the
 * value equal to last.
 */
package unnamed

class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val finalElement = last.toInt()
    /**
     * Empty when first already lies past last for the sign of step. For example, first 5, last 1
     * and step 1 gives false, and the first nextInt throws.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Returning last ends iteration. For example, first 1, last 5 and step 2 yields 1, 3, 5.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
