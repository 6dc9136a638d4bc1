/*
 * A Runnable that asynchronously requests a song JSON by relative path and reports either a
 * validated entity or an error to a listener. The path is fixed at construction, and run only
 * enqueues the call. The listener is cleared after the first callback, so any later callback finds
 * it null and is ignored.
 */
package unnamed

import com.fennenex.cifraclub.backend.api.retrofit.RetrofitManager
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

class SongFetchTask(artistAndSongUrl: String, listener: SongListener): Runnable {

    /**
     * For example, "/a/b" becomes "song/a/b.json".
     */
    val url: String = "song$artistAndSongUrl.json"

    private var listener: SongListener? = listener

    constructor(artistUrl: String, songUrl: String, listener: SongListener): this("/$artistUrl/$songUrl",listener)

    /**
     * The version segment is appended only when it is non-null and non-empty, so "a", "b", "v"
     * gives "/a/b/v".
     */
    constructor(artistUrl: String, songUrl: String, version: String?, listener: SongListener): this("/$artistUrl/$songUrl" +
        "${if (version != null && version.isNotEmpty()) "/$version" else ""}", listener)

    override fun run() {

        // Thread.interrupted() also clears the interrupt flag. On an interrupted thread nothing is
        // enqueued and the listener is never called.
        if (!Thread.interrupted()) {
            val call = RetrofitManager.getSongResult(url)

            call.enqueue(object : RetrofitCallback<CifraApiV2Entity>() {

                override fun onSuccess(response: CifraApiV2Entity) {
                    listener?.let {
                        // A response that fails validation is reported as OBJECT_VALIDATOR with a
                        // null response.
                        if (CifraValidator.isValid(response)) {
                            it.onResult(response, null)

                        } else {
                            it.onResult(null, ApiErrorType.OBJECT_VALIDATOR)
                        }
                    }
                    listener = null
                }

                override fun onError(error: ApiErrorType, statusCode: Int) {
                    listener?.let {
                        it.onResult(null, error)
                    }
                    listener = null
                }
            })
        }

    }

    interface SongListener {
        fun onResult(response: CifraApiV2Entity?, error: ApiErrorType?)
    }
}
