package unnamed

import android.content.Context
import com.fennenex.cifraclub.R
import com.fennenex.utillibrary.IO.HttpRequestManager

/** The text the search tab shows for a failed request: offline, or the server's fault; none for a cancelled or empty one. */
fun ErrorMessages.get(code: HttpRequestManager.ErrorCode?, context: Context?): String? = when (code) {
    null, HttpRequestManager.ErrorCode.NO_ERROR, HttpRequestManager.ErrorCode.CANCELED, HttpRequestManager.ErrorCode.EMPTY -> null
    HttpRequestManager.ErrorCode.NO_INTERNET -> context?.getString(R.string.offline_description)
    else -> context?.getString(R.string.server_error_description)
}
