/*
 * Finds which segment of a SegmentedBytes holds a byte position by binary search over its offsets
 * array.
 */
package unnamed

fun binarySearch(arr: IntArray, value: Int, fromIndex: Int, toIndex: Int): Int {
    var low: Int = fromIndex
    var high: Int = toIndex - 1
    while (low <= high) {
        val mid: Int = (low + high) ushr 1
        val midVal = arr[mid]
        if (midVal < value) {
            low = mid + 1
        } else if (midVal > value) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // Not found: returns -(insertion point) - 1, so low 2 gives -3.
    return -low - 1
}

fun findSegment(segments: SegmentedBytes, pos: Int): Int {
    // Searching pos + 1 means a position equal to an offset goes to the next segment: with offsets
    // [10, 20], pos 9 finds index 0, and pos 10 returns -2, which inv() turns into 1.
    val result = binarySearch(segments.offsets(), pos + 1, 0, segments.segments().size)
    return if (result < 0) result.inv() else result
}
