package unnamed

// Wraps a Long that is compared and printed as an unsigned value.
@JvmInline value class InlineLong(private val inner: Long) :
    Comparable<InlineLong> {
    /**
     * Compares as unsigned, so a negative inner value such as -1 sorts above Long.MAX_VALUE.
     */
    override fun compareTo(other: InlineLong): Int {
        return inner.toULong().compareTo(other.inner.toULong())
    }
    override fun toString(): String {
        return inner.toULong().toString()
    }

    companion object
}
