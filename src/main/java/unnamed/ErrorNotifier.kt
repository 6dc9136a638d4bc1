package unnamed

import android.content.Context

/** Tells the user that an action failed. */
object ErrorNotifier {
    enum class ErrorType(val category: ErrorMessages.Category) { GENERAL(ErrorMessages.Category.GENERAL) }

    fun show(type: ErrorType, context: Context) {
        ToastHelper.showToast(ErrorMessages.getMessageForErrorCode(type.category, context), context)
    }
}
