package unnamed

import com.fennenex.utillibrary.IO.HttpRequestManager

/**
 * The search engine of the search screens: runs what the user types (a new query cancels the one
 * still running) and tells the callback the songs found; no match is told as onLoadingStarted
 * (the screens clear their results), and a blank query as onLoadingFinished (they show the history).
 */
class SearchPresenter(private val type: SearchTask.SearchType, private val callback: RequestCallback2) {
    private var task: SearchTask? = null

    fun search(query: String?) {
        task?.cancel()
        if (query.isNullOrBlank()) {
            task = null
            callback.onLoadingFinished()
            return
        }
        task = SearchTask(type, query, null, object : SearchTask.SearchListener {
            override fun onResult(searchItems: ArrayList<SearchItem>?, errorCode: HttpRequestManager.ErrorCode, highlightText: String?) {
                when (errorCode) {
                    HttpRequestManager.ErrorCode.NO_ERROR -> callback.onSongsReceived(searchItems ?: ArrayList())
                    HttpRequestManager.ErrorCode.EMPTY -> callback.onLoadingStarted()
                    HttpRequestManager.ErrorCode.CANCELED -> {}
                    else -> callback.onRequestError(errorCode)
                }
            }
        }).also { it.run() }
    }
}
