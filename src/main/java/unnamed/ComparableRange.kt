package unnamed

/**
 * Represents a range of [Comparable] values. Defines a lower and upper bound for values in the progression.
 */
public interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Checks whether [a] is less or equal to the [b] value.
     */
    public fun lessThanOrEqual(a: T, b: T): Boolean = a <= b

    /**
     * Checks if the range contains the specified [value].
     */
    public override operator fun contains(value: T): Boolean = lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)

    /**
     * Empty when start is greater than endInclusive: start 5, end 3 is empty, while start 3, end 3
     * holds one value. contains and isEmpty both use lessThanOrEqual.
     */
    public override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)
}
