/*
 * Runs one search request. The URL is built from the search type, encoded query and optional
 * limit, and the request is sent through an asynchronous Retrofit call. Each outcome is reported
 * to the optional SearchListener as an HttpRequestManager error code. cancel() may come from
 * another thread, before run starts, during call creation or after enqueueing.
 */
package unnamed

import com.fennenex.cifraclub.backend.api.retrofit.RetrofitManager
import com.fennenex.cifraclub.domain.model.old.api.SearchResponseApiV2Entity
import com.fennenex.utillibrary.IO.HttpRequestManager
import android.net.Uri
import retrofit2.Call

class SearchTask(
    type: SearchType,
    private val query: String,
    limit: Int?,
    private val listener: SearchListener?
) : Runnable {

    /**
     * SONGS searches use "c2/"; ALL uses "c1/".
     */
    private val typePath: String =
        if (type == SearchType.SONGS) "c2/" else "c1/"

    /**
     * A null limit becomes 0 for the Retrofit call, while the URL below uses the nullable
     * constructor parameter and so omits the limit. For example, SONGS, "a b" and 10 give
     * "c2/?q=a%20b&limit=10".
     */
    private val limit: Int = limit ?: 0

    private val url: String =
        String.format(
            "%s?q=%s%s",
            typePath,
            Uri.encode(query),
            if (limit != null) "&limit=$limit" else ""
        )

    /**
     * Volatile so a cancel() on another thread is seen by run and its callbacks.
     */
    @Volatile
    private var searchCall: Call<SearchResponseApiV2Entity>? = null
    @Volatile
    private var running: Boolean = true

    fun cancel() {
        running = false
        searchCall?.cancel()
    }

    override fun run() {
        // Thread.interrupted also clears the thread's interrupt flag.
        if (!Thread.interrupted() && running) {

            searchCall = RetrofitManager.getSearchResult(
                url = url,
                query = Uri.encode(query),
                limit = limit,
                api = typePath
            )

            // Re-checked after creating the call, so a cancel during creation stops before
            // enqueueing; a later cancel goes through searchCall.cancel().
            if (!running) return

            searchCall!!.enqueue(object : RetrofitCallback<SearchResponseApiV2Entity>() {

                override fun onError(error: ApiErrorType, errorCode: Int) {
                    // Only cancellation keeps its own code; every other error type is reported as
                    // MALFORMED_REQUEST, and errorCode is not passed on.
                    if (error == ApiErrorType.CANCELED) {
                        listener?.onResult(null, HttpRequestManager.ErrorCode.CANCELED, null)
                    } else {
                        listener?.onResult(null, HttpRequestManager.ErrorCode.MALFORMED_REQUEST, null)
                    }
                }

                override fun onSuccess(response: SearchResponseApiV2Entity) {
                    // An invalid response reports GENERAL. A valid one with zero songs reports
                    // EMPTY with the empty list and no highlight text.
                    if (SearchResultValidator.isValidArtistSongResult(response)) {
                        if (response.response.songs.size > 0) {
                            listener?.onResult(
                                response.response.songs,
                                HttpRequestManager.ErrorCode.NO_ERROR,
                                response.highlightText
                            )
                        } else {
                            listener?.onResult(response.response.songs, HttpRequestManager.ErrorCode.EMPTY, null)
                        }
                    } else {
                        listener?.onResult(null, HttpRequestManager.ErrorCode.GENERAL, null)
                    }
                }
            })
        }
    }

    interface SearchListener {
        fun onResult(searchItems: ArrayList<SearchItem>?, errorCode: HttpRequestManager.ErrorCode, highlightText: String?)
    }

    enum class SearchType {
        ALL,
        SONGS
    }
}
