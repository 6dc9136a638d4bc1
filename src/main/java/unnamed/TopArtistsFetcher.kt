/*
 * Fetches a genre's top artists through Retrofit and reports the result to an optional listener
 * from the asynchronous callback. On success the listener gets the returned list with NO_ERROR,
 * and on any error it gets an empty list with MALFORMED_REQUEST.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.fennenex.cifraclub.backend.api.retrofit.RetrofitManager
import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity
import com.fennenex.utillibrary.IO.HttpRequestManager

@StabilityInferred(parameters = 0)
class TopArtistsFetcher(url: String, limit: Int?, listener: TopArtistsListener?): Runnable {

    /**
     * Example: url "rock" yields "artist/tops/rock.json".
     */
    private val endpoint: String = "artist/tops/$url.json"
    /**
     * A null limit becomes 0, which is sent as is.
     */
    private val limit: Int = limit ?: 0
    private val listener: TopArtistsListener? = listener

    override fun run() {
        // Thread.interrupted also clears the interrupt flag. An interrupted thread skips the
        // request and never calls the listener.
        if (!Thread.interrupted()) {
            RetrofitManager.getTopArtistsOfGenreResult(endpoint, limit)
                .enqueue(object : RetrofitCallback<ArrayList<ArtistApiV2Entity>>() {
                    override fun onSuccess(response: ArrayList<ArtistApiV2Entity>) {
                        listener?.onArtistsLoaded(response, HttpRequestManager.ErrorCode.NO_ERROR)
                    }

                    override fun onError(error: ApiErrorType, statusCode: Int) {
                        // The error type and status code are dropped, so every failure reaches the
                        // listener the same way.
                        listener?.onArtistsLoaded(ArrayList<ArtistApiV2Entity>(), HttpRequestManager.ErrorCode.MALFORMED_REQUEST)
                    }
                })
        }
    }

    interface TopArtistsListener {
        fun onArtistsLoaded(artists: ArrayList<ArtistApiV2Entity>?, errorCode: HttpRequestManager.ErrorCode?)
    }
}
