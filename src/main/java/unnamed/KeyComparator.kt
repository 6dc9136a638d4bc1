/*
 * Orders string-keyed pairs by key alone, ignoring the paired values.
 */
package unnamed

class KeyComparator<T> : Comparator<Pair<String, T>> {
    override fun compare(pair1: Pair<String, T>, pair2: Pair<String, T>): Int {
        return compareValues(pair1.first, pair2.first)
    }
}
