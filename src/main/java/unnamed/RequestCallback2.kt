/*
 * Receives results, errors and loading start and finish events for a songs request.
 */
package unnamed

import com.fennenex.utillibrary.IO.HttpRequestManager

interface RequestCallback2 {
    fun onSongsReceived(songs: ArrayList<SearchItem>)
    fun onRequestError(error: HttpRequestManager.ErrorCode?)
    fun onLoadingStarted()
    fun onLoadingFinished()
}
