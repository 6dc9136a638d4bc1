/*
 * Draws random ints from ranges and checks range bounds with shared error text.
 */
package unnamed

fun randomRangeErrorMessage(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}

fun RandomSource.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // For 0..Int.MAX_VALUE, last + 1 would overflow, so the bounds shift down to -1 and
    // Int.MAX_VALUE and 1 is added back. Only the full Int range calls nextInt() directly.
    return if (range.last < Int.MAX_VALUE) {
        nextIntBetween(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        nextIntBetween(range.first - 1, range.last) + 1
    } else {
        nextInt()
    }
}

/**
 * For bitCount 0, the shift by 32 wraps to 0, but the mask is 0, so the result is 0. For bitCount
 * 4 and a value whose top four bits are set, the result is 15.
 */
fun Int.takeUpperBits(bitCount: Int): Int =
    (this ushr (32 - bitCount)) and (-bitCount shr 31)

fun checkRangeNotEmpty(from: Int, until: Int) {
    require(from < until) { randomRangeErrorMessage(from, until) }
}

/**
 * Gives 3 for 8 and -1 for 0.
 */
fun floorLog2(value: Int) = 31 - Integer.numberOfLeadingZeros(value)
