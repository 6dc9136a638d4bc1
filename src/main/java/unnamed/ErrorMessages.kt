package unnamed

import android.content.Context
import com.fennenex.cifraclub.R

/** The error texts the subscription screens show. */
object ErrorMessages {
    enum class Category { GENERAL }

    /** The same categories under the name the flow controller uses. */
    object ErrorCode {
        val GENERAL = Category.GENERAL
    }

    fun getMessageForErrorCode(category: Category, context: Context?): String =
        context?.getString(R.string.error_general).orEmpty()
}
