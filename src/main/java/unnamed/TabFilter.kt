/*
 * Three tab filter variants, by id, by count or by list, each carrying isPro.
 */
package unnamed

sealed class TabFilter {
    data class ByTabId(val id: Long, val isPro: Boolean) : TabFilter()
    data class ByTabCount(val count: Int, val isPro: Boolean) : TabFilter()
    data class ByList(val isPro: Boolean) : TabFilter()
}
