/*
 * Wraps a map whose keys may be null and returns it unchanged.
 */
package unnamed

class EntryMapHolder(private val entries: Map<Int?, EntryValue>) {
    fun getEntries() = entries
}
