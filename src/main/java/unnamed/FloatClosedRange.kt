/*
 * Closed Float interval with inclusive bounds, where every empty range equals every other empty
 * range and all of them share one hash code.
 */
package unnamed

class FloatClosedRange(override val start: Float, override val endInclusive: Float) : ComparableRange<Float> {
    override fun lessThanOrEqual(a: Float, b: Float): Boolean {
        return a <= b
    }

    override fun contains(value: Float): Boolean {
        return value >= start && value <= endInclusive
    }

    override fun isEmpty(): Boolean {
        // The negated comparison also makes a NaN bound count as empty; for example 2.0..1.0 is
        // empty, while 1.0..1.0 holds one value.
        return !(start <= endInclusive)
    }

    override fun equals(other: Any?): Boolean {
        return other is FloatClosedRange && (this.isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // Empty ranges all return -1, which keeps the hash consistent with equals; otherwise the
        // bit patterns of both bounds are combined.
        return if (this.isEmpty()) {
            -1
        } else {
            java.lang.Float.floatToIntBits(start) * 31 + java.lang.Float.floatToIntBits(endInclusive)
        }
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
