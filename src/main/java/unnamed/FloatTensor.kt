package unnamed

/**
 * A class representing a tensor of floating-point numbers stored in a flat array
 */
class FloatTensor(shape: IntArray) {
    /** Shape of the tensor */
    var shape = shape
        private set

    /** Number of elements in the tensor */
    var size = computeSize(shape = shape)
        private set

    /** Data of the tensor */
    var data: FloatArray = FloatArray(size)
        private set

    /**
     * Rank of the tensor
     * @return number of dimensions of the tensor
     */
    val rank: Int
        get() = shape.size

    /**
     * Returns the size of the given dimension
     *
     * @param index 0-indexed
     * @return size of the dimension
     */
    fun getDimension(index: Int): Int = shape[index]

    /**
     * reshape the tensor to a new shape, keeping the data that fits
     *
     * @param shape new shape
     */
    fun reshape(shape: IntArray) {
        this.shape = shape
        val newArraySize = computeSize(shape = shape)
        // copyOf pads with 0f when the tensor grows and drops trailing values when it shrinks.
        // Values keep their flat order, not their positions per dimension.
        data = data.copyOf(newArraySize)
        size = newArraySize
    }

    companion object {
        private fun computeSize(shape: IntArray) = shape.calculateSize()

        /**
         * Multiplies all dimensions together, e.g. [2, 3, 4] gives 24. An empty shape makes reduce
         * throw.
         */
        private fun IntArray.calculateSize() = reduce(Int::times)
    }
}
