/*
 * Immutable state for a screen that searches songs to add to a named list, holding the query,
 * results, loading and empty flags, list size against its limit, added counts and error tracking.
 */
package unnamed

data class ListSearchSongsToAddState(
    val listName: String = "",
    val query: String = "",
    val resultCifraList: List<CifraSearchResult> = ArrayList(),
    val isHistory: Boolean = true,
    val loading: Boolean = false,
    val noResult: Boolean = false,
    val listSizeCount: Int = 0,
    val listSizeLimit: Int = 0,
    val count: Int = 0,
    val totalAdded: Int = 0,
    val limitState: LimitState = LimitState.WITHIN_LIMIT,
    val lastSongWithError: String? = null,
    val errorCount: Int = 0,
    val isPro: Boolean? = null,
)
