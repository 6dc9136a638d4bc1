/*
 * Builds a transpose request URL for a song and, when run, sends it through RetrofitManager and
 * reports the validated result once to a listener. The URL's query string is parsed back into a
 * parameter map that is sent with the request.
 */
package unnamed

import android.net.Uri
import com.fennenex.cifraclub.backend.api.retrofit.RetrofitManager
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

class TransposeTask(artistAndSongUrl: String, semitoneVariation: Int, capo: Int, tuning: Int, listener: TransposeListener?) : Runnable {

    private val songPath: String
    private val transposeUrl: String

    private var listener: TransposeListener? = listener

    init {
        // Example: "/artist/song" with tone 2, capo 1 and tuning 0 gives
        // "song/artist/song/transpose.json?tone=2&capo=1&tuning=0".
        transposeUrl = (String.format("%s%s/transpose%s?tone=%d", "song", artistAndSongUrl, ".json", semitoneVariation) +
                "&capo=$capo" +
                "&tuning=$tuning")

        songPath = "song$artistAndSongUrl/transpose.json"
    }

    override fun run() {
        // An interrupted thread skips the request, and Thread.interrupted() also clears the
        // interrupt flag.
        if (Thread.interrupted()) {
            return
        }

        val myUri = Uri.parse(transposeUrl)
        val parameters = myUri
                .queryParameterNames
                .associateWith {
                    myUri.getQueryParameter(it) ?: ""
                }

        RetrofitManager.getSongTransposeResult(songPath, transposeUrl, LinkedHashMap(parameters))
            .enqueue(object : RetrofitCallback<CifraApiV2Entity>() {
                override fun onError(error: ApiErrorType, code: Int) {
                    listener?.onSongTransposeLoaded(null, error)
                    // The listener is dropped after the first callback, so later callbacks notify
                    // no one and the listener is not kept.
                    listener = null
                }

                override fun onSuccess(response: CifraApiV2Entity) {
                    if (CifraValidator.isValid(response)) {
                        listener?.onSongTransposeLoaded(response)
                    } else {
                        listener?.onSongTransposeLoaded(null, ApiErrorType.OBJECT_VALIDATOR)
                    }
                    listener = null
                }
            })
    }

    interface TransposeListener {
        fun onSongTransposeLoaded(entity: CifraApiV2Entity?, error: ApiErrorType? = null)
    }
}
