package unnamed

/**
 * One reference can both send and receive, since this joins both channel sides.
 */
interface Channel2<E> : SendChannel2<E>, ReceiveChannel2<E> {
    companion object {
        // Default buffer capacity, taken from a system property and kept within 1..Int.MAX_VALUE - 1
        val defaultBufferCapacity: Int =
            systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Int.MAX_VALUE - 1)
    }
}
