package unnamed

import android.content.Context
import com.fennenex.cifraclub.R

/** The error texts the subscription and chord-sheet screens show. */
object ErrorMessages {
    enum class Category { GENERAL }

    /** The same categories under the name the flow controller uses. */
    object ErrorCode {
        val GENERAL = Category.GENERAL
    }

    fun getMessageForErrorCode(category: Category, context: Context?): String =
        context?.getString(R.string.error_general).orEmpty()

    /** The text a screen shows for a failed request: no connection, or the general error. */
    fun getMessage(context: Context, error: ApiErrorType): String =
        context.getString(if (error == ApiErrorType.NO_CONNECTION) R.string.no_connection else R.string.error_general)
}
